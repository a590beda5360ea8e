package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfigUserStatusListener(private val agent: ConfigAgent) : UserStatusListener {
    override fun onLoginStarted() {
    }

    override fun onLoginResult(success: Boolean) {
    }

    override fun onLoggedIn() {
        agent.launch {
            withContext(agent.dispatcher) {
                ConfigAgent.Companion.applyEvent(agent, ConfigEvent.LoggedIn)
            }
        }
    }

    override fun onLogout(reason: UserAgent.LogoutReason?) {
    }

    override fun onUserSwitched(success: Boolean) {
        if (success) {
            agent.launch {
                withContext(agent.dispatcher) {
                    ConfigAgent.Companion.applyEvent(agent, ConfigEvent.LoggedOut)
                }
            }
        }
    }
}
