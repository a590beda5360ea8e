/*
 * Bridges platform and user-agent callbacks into the registry's listener. register waits for the
 * user agent to become available, then signals token ready or cleared as the player logs in or
 * out.
 */
package com.netflix.games.messaging.client

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.ServiceStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * The player is onboarded for push messages while signed in: the token is ready on login and
 * cleared on logout.
 */
internal class LoginListenerRegistry(private val platform: NetflixPlatform) : NotificationsClientImpl.ListenerRegistry {
    override fun register(listener: NotificationsClientImpl.ListenerRegistry.Listener) {
        platform.addListener(object : ServiceStatusListener {
            override fun onStatusChanged(status: Status) {}

            override fun onUserAgentAvailable(userAgent: UserAgent) {
                // The current state is checked first, so a player already signed in before the
                // listener is added still gets onTokenReady.
                if (userAgent.isUserLoggedIn) listener.onTokenReady()
                userAgent.addListener(object : UserStatusListener {
                    override fun onLogin() = listener.onTokenReady()

                    override fun onLogout(reason: UserAgent.LogoutReason?) = listener.onTokenCleared()
                })
            }
        })
    }
}
