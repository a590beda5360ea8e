/*
 * Reacts to each emitted value by launching a social refresh on the agent's dispatcher and,
 * separately, a state update tagged "appForeground".
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class ForegroundEmitter(private val scope: CoroutineScope, private val impl: SocialUiAgentImpl) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Log.debug("nf_socialUiAgentImpl", "App is in foreground - refresh social")
        // The two launches run independently, and emit returns without waiting for either.
        scope.launch(impl.dispatcher) {
            impl.refreshSocial()
        }
        scope.launch {
            impl.updateState("appForeground")
        }
    }
}
