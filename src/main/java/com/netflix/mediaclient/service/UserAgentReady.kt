/*
 * Turns the listener callback into a suspend call by registering a one-off AgentReadyListener that
 * resumes with OK or INTERNAL_ERROR.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until [userAgent] has finished its initialization: OK once it is ready, an internal
 * error when it failed (at once when it already has).
 */
suspend fun awaitUserAgentReady(userAgent: UserAgent): Status =
    suspendCancellableCoroutine { continuation ->
        userAgent.addListener(
            object : AgentReadyListener<Agent> {
                override fun onReady(agent: Agent) {
                    // isActive is false once the coroutine is resumed or cancelled, so a second
                    // callback is dropped rather than resuming twice, which would throw.
                    if (continuation.isActive) continuation.resume(CommonStatus.OK)
                }

                override fun onFailed() {
                    if (continuation.isActive) continuation.resume(CommonStatus.INTERNAL_ERROR)
                }
            },
        )
    }
