/*
 * Runs one player access request. It registers the request with writer under a random id, then,
 * while holding requestMutex so only one coroutine proceeds at a time, waits for the first ready
 * check access result. A timeout or any other failure is turned into a SHOW_ERROR result. It then
 * awaits the current activity, stores its intent, passes the result to writer, reports timing and
 * returns writer.playerAccessResult().
 */
package com.netflix.games.player.access

import com.netflix.games.NetflixResult
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as StatusError
import com.netflix.nfgsdk.internal.IntentHolder
import java.util.UUID
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.sync.withLock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@OptIn(FlowPreview::class)
internal suspend fun requestPlayerAccess(
    writer: AccessServiceImpl,
    requestOption: Boolean,
): NetflixResult<PlayerAccessInfo> {
    Log.debug("nf_AccessServiceImpl", "RequestPlayerAccess start")
    val requestId = UUID.randomUUID().toString()
    val t1 = Clock.nowMillis()
    // Called before taking the lock, so the request is registered even while an earlier one still
    // holds requestMutex.
    writer.beginRequest(requestOption, requestId)
    writer.requestMutex.withLock {
        Log.debug("nf_AccessServiceImpl", "RequestPlayerAccess: waiting for check access result")
        val waitStart = Clock.nowMillis()
        // The NOT_READY filter comes before timeout, so NOT_READY results never restart the
        // 100,000 ms timer. first() stops collecting at the first ready result or at the fallback
        // emitted by catch.
        val state: CheckAccessResult = CheckAccessFlow(writer.checkAccessResults())
            .timeout(100_000L.toDuration(DurationUnit.MILLISECONDS))
            .catch {
                // Failures become a SHOW_ERROR result instead of propagating: a timeout maps to
                // INIT_SERVICE_TIMEOUT, anything else to INTERNAL_ERROR.
                if (it is TimeoutCancellationException) {
                    Log.error("nf_AccessServiceImpl", it, "RequestPlayerAccess: Timed out waiting for check access result after 100000 ms ")
                    emit(
                        CheckAccessResult(
                            CheckAccessState.SHOW_ERROR,
                            StatusError(StatusCode.INIT_SERVICE_TIMEOUT)
                        )
                    )
                } else {
                    Log.error("nf_AccessServiceImpl", it, "Unexpected exception waiting for first checkAccessResult in requestPlayerAccess")
                    emit(
                        CheckAccessResult(
                            CheckAccessState.SHOW_ERROR,
                            StatusError(StatusCode.INTERNAL_ERROR)
                        )
                    )
                }
            }.first()
        val totalWaitElapsed = Clock.nowMillis() - waitStart
        Log.debug("nf_AccessServiceImpl", "RequestPlayerAccess: Done waiting for check access result [state: ${writer.checkAccessResultState.value.state}] after $totalWaitElapsed ms ")
        val act = writer.activityProvider.awaitActivity()
        Log.info("nf_AccessServiceImpl", "requestPlayerAccess activity ${act?.componentName}")

        // With no activity, IntentHolder is left unchanged.
        act?.let { IntentHolder.setIntent(it.intent) }

        writer.handleCheckAccessResult(state, requestOption)
        // Elapsed time counts from t1, so it includes waiting for the lock, the result and the
        // activity. For example, 2000 ms on the lock plus 3000 ms for the result reports about
        // 5000 ms.
        writer.reportRequestPlayerAccess(state, Clock.nowMillis() - t1, requestId, requestOption)
        return writer.playerAccessResult().also {
            Log.debug("nf_AccessServiceImpl", "RequestPlayerAccess end with data: ${it.data}, error: ${it.error}")
        }
    }
}
