/*
 * Defines how the end of a share is reported, and a reporter that hands it to the share-modal
 * event logger. The transaction id passed in lets the end event line up with the logged start.
 */
package com.netflix.games.sharing

import com.netflix.mediaclient.ui.sharing.ShareResult

/** How the share sheet's wrapper reports the end of a share: the player's choice, or why it could not be shown. */
interface ShareMetricsReporter {
    /**
     * The result and the failure message both default to null, so a caller passes whichever one
     * applies.
     */
    fun report(
        shareResult: ShareResult? = null,
        unexpectedFailureMessage: String? = null,
        elapsedRealtimeMs: Long,
        transactionId: String,
    )
}

/** Reports a share's end as the share modal's end event, under the transaction that its start was logged with. */
class ShareMetrics(private val logger: ShareModalEventLogger = ShareModalLogger()) : ShareMetricsReporter {
    /**
     * An override cannot restate the defaults, so callers get them only through the interface
     * type.
     */
    override fun report(
        shareResult: ShareResult?,
        unexpectedFailureMessage: String?,
        elapsedRealtimeMs: Long,
        transactionId: String,
    ) {
        // The elapsed time becomes the logger's duration and the transaction id becomes its
        // request id.
        logger.logShareModalEnd(shareResult, unexpectedFailureMessage, elapsedRealtimeMs, transactionId)
    }
}
