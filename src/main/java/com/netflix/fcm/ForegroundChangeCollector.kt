/*
 * Refreshes push state each time it collects a value. It fetches a new token through the agent and
 * emits it into the shared token flow, even when it is null. It then re-reads notification
 * permission into the permission flow.
 */
package com.netflix.fcm

import com.netflix.games.messaging.push.NotificationPermission
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ForegroundChangeCollector(
    private val outer: MessagingOnboardingAgent,
    private val tokenFlow: MutableStateFlow<String?>,
    private val permissionFlow: MutableStateFlow<Boolean>,
    private val messaging: NotificationPermission,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Log.d(LOG_TAG, "applicationVisibility changed onForeground=$value")
        // Fetch a new token and refresh the permission state.
        outer.fetchToken().let { token ->
            tokenFlow.emit(token)
        }
        permissionFlow.emit(messaging.isGranted())
    }
}
