/*
 * Holds login readiness and the current notification session, so whichever happens second, login
 * or attachSession, starts the session. The listener sets ready and starts any attached session on
 * login, and attachSession starts a new session at once if ready is already set.
 */
package com.netflix.games.messaging.notifications

import com.netflix.games.messaging.core.NotificationsManager.SessionHolder
import com.netflix.games.messaging.core.NotificationsManager.SessionHolder.Session
import com.netflix.mediaclient.service.NetflixPlatform

/** Login state and current session shared with [NotificationsPlatformListener] and [NotificationsUserAgentListener]. */
internal class PlatformNotificationsBinding internal constructor(
    platform: NetflixPlatform
) : SessionHolder {
    /**
     * Set by the platform listener when the user is logged in; nothing here resets it.
     */
    internal var ready = false

    internal var session: Session? = null
        private set

    /**
     * Registering in init means each binding listens for platform events from the moment it is
     * constructed.
     */
    init {
        platform.registerListener(
            NotificationsPlatformListener(
                binding = this,
                userAgentListener = NotificationsUserAgentListener(this)
            )
        )
    }

    /**
     * If login has not happened yet, the session is only stored, and the listener starts it once
     * the user is logged in.
     */
    override fun attachSession(session: Session) {
        this.session = session
        when (ready) {
            true -> session.start()
            else -> Unit
        }
    }
}
