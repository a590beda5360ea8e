/*
 * Same as handleRetry, but the delay is given as a Long in milliseconds.
 */
package com.netflix.mediaclient.service.msl

import kotlinx.coroutines.delay

suspend fun MSLAgentImpl.handleRetryGeneric(waitInMs: Long) {
    delay(waitInMs)

    appBootTaskRunnable.run()
}
