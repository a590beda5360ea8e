/*
 * Only forwards to awaitUserAgentReady, so it suspends and needs a coroutine to call it.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** Waits for the user agent to be ready (the headless commands' form of [awaitUserAgentReady]). */
object UserAgentAwaiter {
    suspend fun awaitReady(userAgent: UserAgent): Status = awaitUserAgentReady(userAgent)
}
