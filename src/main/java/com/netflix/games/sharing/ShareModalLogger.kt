package com.netflix.games.sharing

import com.netflix.cl.model.event.discrete.game.mobile.ShowShareModalEnd
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.sharing.ShareResult

/**
 * Uses a new DefaultClLogger when none is supplied.
 */
class ShareModalLogger(private val logger: ClLogger = DefaultClLogger()) : ShareModalEventLogger {
    /**
     * Would log a share modal start event (see below).
     */
    override fun logShareModalStart(
        config: ShareModalConfig,
        requestId: String,
    ) {
        // The start event (cl ShowShareModalStart) hides its field names behind a string decoder and stays
        // out of the build: a share's start is not logged; its end is (logShareModalEnd).
    }

    /**
     * Logs a share modal end event.
     */
    override fun logShareModalEnd(
        result: ShareResult?,
        failureReason: String?,
        durationMs: Long,
        requestId: String,
    ) {
        // The package name of the share target, a fixed label for copying, and an empty string for
        // every other outcome, including a null result.
        val destination =
            when (result) {
                is ShareResult.Shared -> result.targetPackageName
                is ShareResult.Copied -> "CopyToPasteboard"
                else -> ""
            }
        // The arguments are positional, so their order must match the ShowShareModalEnd
        // constructor.
        logger.logEvent(
            ShowShareModalEnd(
                destination,
                null,
                null,
                1L,
                if (result is ShareResult.Shared || result is ShareResult.Copied) {
                    // Success reports the numeric OK status as text. Cancellation and failure use
                    // fixed labels instead.
                    StatusCode.OK.value.toString()
                } else if (result is ShareResult.Cancelled) {
                    "SHARE_MODAL_PRESENTATION_CANCELLED"
                } else {
                    "SHARE_MODAL_PRESENTATION_FAILED"
                },
                requestId,
                if (result is ShareResult.Shared || result is ShareResult.Copied) {
                    "OK"
                } else if (result is ShareResult.Cancelled) {
                    "CANCELLED"
                } else {
                    // A null or unknown result lands here, so the caller's failureReason is logged
                    // as given, even when it is null.
                    failureReason
                },
                durationMs,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
    }
}
