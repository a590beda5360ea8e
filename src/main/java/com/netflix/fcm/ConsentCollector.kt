/*
 * Logs each notification-consent value it collects and pushes it into the shared permission state
 * flow that feeds the agent's token pipeline.
 */
package com.netflix.fcm

import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ConsentCollector(
    private val permissionFlow: MutableStateFlow<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Log.d(LOG_TAG, "Notification consent changed: consent=$value")
        permissionFlow.emit(value)
    }
}
