package com.netflix.games.messaging.notifications

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformListener
import com.netflix.mediaclient.service.user.UserAgent

/** A [NetflixPlatform] listener which listens for user login events and starts the session held by its [PlatformNotificationsBinding]. */
internal class NotificationsPlatformListener(
    private val binding: PlatformNotificationsBinding,
    private val userAgentListener: NotificationsUserAgentListener
) : NetflixPlatformListener {
    override fun onStatus(status: Status) {
        // no-op
    }

    override fun onUserAgent(userAgent: UserAgent) {
        // ready is set before starting so that a session attached later also starts immediately.
        if (userAgent.isUserLoggedIn) {
            binding.ready = true
            binding.session?.start()
        }
        // Added whether or not a user is logged in, so later user agent events still reach the
        // binding.
        userAgent.addListener(userAgentListener)
    }
}
