/*
 * Turns each social bridge status from a flow into the owner's bridge-ready flag. NONE and ERROR
 * clear it, READY_FOR_INIT sets it and starts config loading, and LOADING and READY leave it as it
 * was.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.ui.webview.SocialBridgeStatus
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SocialBridgeStatusCollector(
    private val owner: SocialUiAgentImpl
) : FlowCollector<SocialBridgeStatus> {

    /**
     * The flow collector entry point just hands each status to handleStatus.
     */
    override suspend fun emit(value: SocialBridgeStatus) {
        handleStatus(value)
    }

    suspend fun handleStatus(metrics: SocialBridgeStatus) {
        Log.d("nf_socialUiAgentImpl", "socialBridgeStatus: $metrics")
        when (metrics) {
            SocialBridgeStatus.NONE -> SocialUiAgentImpl.setBridgeReady(owner, false)
            SocialBridgeStatus.LOADING -> Unit
            SocialBridgeStatus.READY_FOR_INIT -> {
                SocialUiAgentImpl.setBridgeReady(owner, true)
                // Launched in the owner's scope, so emit returns at once and later statuses are
                // not held up while the config loads.
                owner.launch { readyForInit(owner) }
            }

            SocialBridgeStatus.READY -> Unit
            SocialBridgeStatus.ERROR -> SocialUiAgentImpl.setBridgeReady(owner, false)
        }
    }
}
