/*
 * Makes the notification agent rebuild its manager whenever the user status changes.
 */
package com.netflix.nfgsdk.internal.sdknotification.agent

import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * Sets the notification manager up again when the user changes (login, logout, another profile, a
 * player transfer), so that its pop-ups follow the current player.
 */
internal class UserStateListener(private val agent: SdkNotificationAgentImpl) : UserStatusListener {
    /**
     * Called for every kind of user change; the agent gets only a fixed reason string, not what
     * changed.
     */
    override fun onUserStatusChanged() {
        agent.refresh("user status changed")
    }
}
