/*
 * Defines the logger for a share sheet's start and end events, which are tied together by the
 * request id.
 */
package com.netflix.games.sharing

import com.netflix.mediaclient.ui.sharing.ShareResult

/**
 * Logs the start of a share sheet and how it ended.
 */
interface ShareModalEventLogger {
    /**
     * Logs the start of a share sheet with its configuration.
     */
    fun logShareModalStart(config: ShareModalConfig, requestId: String)

    /**
     * Logs the end of a share sheet: its result, a failure reason if any, and how long it was
     * open.
     */
    fun logShareModalEnd(result: ShareResult? = null, failureReason: String?, durationMs: Long, requestId: String)
}
