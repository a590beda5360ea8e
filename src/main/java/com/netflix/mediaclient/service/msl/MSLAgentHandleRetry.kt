/*
 * Suspends for delayInMs milliseconds, then runs the agent's app-boot task again.
 */
package com.netflix.mediaclient.service.msl

import kotlinx.coroutines.delay

suspend fun MSLAgentImpl.handleRetry(delayInMs: Int) {
    delay(delayInMs.toLong())

    appBootTaskRunnable.run()
}
