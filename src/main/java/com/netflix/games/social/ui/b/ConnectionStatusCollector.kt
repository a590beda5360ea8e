/*
 * Tracks connection status for a SocialUiAgentImpl host. Every update sets the host's isConnected
 * flag, and a Connected update also starts the host's metrics collector.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.connectivity.status.ConnectionStatus
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStatusCollector(val host: SocialUiAgentImpl, val userAgent: UserAgent) : FlowCollector<ConnectionStatus> {
    override suspend fun emit(value: ConnectionStatus) {
        Log.debug("nf_socialUiAgentImpl", "listenToConnectionStatus: $value")
        when(value) {
            is ConnectionStatus.Connected -> {
                host.isConnected = true
                // On a Connected update with a non-activated current profile, only the flag
                // changes and metrics stay unstarted.
                if (userAgent.isCurrentProfileActivated) {
                    host.metricsCollector.start()
                }
            }
            is ConnectionStatus.Disconnected -> {
                host.isConnected = false
            }
        }
    }

}
