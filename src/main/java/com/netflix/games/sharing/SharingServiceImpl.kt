package com.netflix.games.sharing

import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.Clock
import com.netflix.games.logging.MetricsLoggable as Loggable
import com.netflix.games.logging.MetricsLogger
import com.netflix.games.sharing.internal.SharingService
import com.netflix.mediaclient.service.awaitUserAgentReady
import com.netflix.mediaclient.service.user.UserAgent
import java.util.UUID

class SharingServiceImpl(
    private val userAgent: UserAgent,
    override val metrics: MetricsLogger,
    private val metric: ShareModalEventLogger = ShareModalLogger(),
    override val tag: String = "SharingServiceImpl",
) : Loggable,
    SharingService {
    /**
     * Shows the native share modal and logs its start; logs its end when it cannot be shown.
     */
    override suspend fun showShareModal(config: ShareModalConfig) {
        // Suspends until the user agent is ready. The start event is logged after this point even
        // when the agent then reports failure.
        val agentState = awaitUserAgentReady(userAgent)
        val requestId = UUID.randomUUID().toString()
        // Taken before the start event is logged, and reused both for the delegate and for the
        // failure duration; elapsed time since boot, which the share activity measures the duration with.
        val startTime = Clock.elapsedRealtime()
        metric.logShareModalStart(config, requestId)
        // The agent state is checked before the profile, so an agent failure wins when both apply.
        val failureReason = when {
            !agentState.isSuccess -> agentState.statusCode.name
            userAgent.currentProfileGuid == null -> ErrorCodes.getErrorString(-3)
            else -> {
                // On success nothing is logged as ending here. The delegate receives startTime and
                // the same requestId that the start event carries.
                userAgent.clientContext.sharingDelegate.showShareModal(config, startTime, requestId)
                null
            }
        }
        // An end event is logged here only on failure. result is left out, so the logger records
        // the failure status along with this reason.
        failureReason?.let {
            metric.logShareModalEnd(
                failureReason = it,
                durationMs = Clock.elapsedRealtime() - startTime,
                requestId = requestId,
            )
        }
    }

    companion object
}
