/*
 * Forwards user status callbacks to ConfigAgent as events launched on the agent's dispatcher. A
 * login applies LoggedIn. A profile activation goes through onUserSwitched(true) and applies
 * LoggedOut. Every other callback does nothing.
 */
package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfigUserStatusListener(private val agent: ConfigAgent) : UserStatusListener {
    fun onLoginStarted() {
    }

    fun onLoginResult(success: Boolean) {
    }

    override fun onLogin() {
        agent.launch {
            withContext(agent.dispatcher) {
                ConfigAgent.Companion.applyEvent(agent, ConfigEvent.LoggedIn)
            }
        }
    }

    override fun onLogout(reason: UserAgent.LogoutReason?) {
    }

    // A profile switch is the user's switch that this listener hears.
    override fun onProfileActivated() = onUserSwitched(true)

    /**
     * Only a successful switch launches an event. Passing false does nothing.
     */
    fun onUserSwitched(success: Boolean) {
        if (success) {
            agent.launch {
                withContext(agent.dispatcher) {
                    ConfigAgent.Companion.applyEvent(agent, ConfigEvent.LoggedOut)
                }
            }
        }
    }
}
