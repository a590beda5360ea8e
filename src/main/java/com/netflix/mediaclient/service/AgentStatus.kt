/*
 * Suspends a coroutine until an agent reports through its ready listener, turning onReady into
 * CommonStatus.OK and onFailed into CommonStatus.FAILURE.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T : Agent> awaitAgentStatus(agent: T): Status {
    // The coroutine stays suspended until the agent calls back through the listener added here.
    return suspendCancellableCoroutine { continuation ->
        agent.addListener(StatusContinuationListener(continuation))
    }
}

private class StatusContinuationListener(private val continuation: Continuation<Status>) :
    AgentReadyListener<Agent> {
    override fun onReady(agent: Agent) {
        continuation.resume(com.netflix.mediaclient.android.app.CommonStatus.OK)
    }

    override fun onFailed() {
        continuation.resume(com.netflix.mediaclient.android.app.CommonStatus.FAILURE)
    }
}
