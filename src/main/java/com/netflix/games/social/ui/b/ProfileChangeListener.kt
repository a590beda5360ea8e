/*
 * Keeps the social UI agent in step with user agent events: a logout clears its metrics collector,
 * a login does nothing, and a changed profile rebuilds the webview if it is on screen, reloads
 * with the reason "profileChange" and records the current profile state.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.events.MetricsCollector
import com.netflix.games.social.ui.SocialScreen
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.BaseUserAgentListener
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.launch

/**
 * Profile User Agent Listener
 */

class ProfileChangeListener(
    private val agent: SocialUiAgentImpl
) : BaseUserAgentListener() {
    override fun onLogin() = Unit

    override fun onLogout(reason: UserAgent.LogoutReason) {
        agent.metricsCollector.clear()
    }

    override fun onProfileChange(profileChanged: Boolean) {
        // A false flag does nothing, and the recording below does not wait for either launched
        // coroutine to finish.
        if (profileChanged) {
            // If user is changed
            agent.launch(agent.dispatcher) {
                // Set the webview up again when it is the current screen
                if (agent.currentScreen == SocialScreen.WEBVIEW) {
                    Log.debug("nf_socialUiAgentImpl", "profile changed setup social webview")
                    agent.setupWebview()
                    // If the webview is still null after setup, no update is sent.
                    agent.webview?.update(
                        true,
                        MetricsCollector.Event.PROFILE_CHANGE
                    )
                }
            }

            agent.launch { agent.reload("profileChange") }
            agent.metricsCollector.record(agent.currentProfileState())
        }
    }
}
