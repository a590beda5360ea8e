package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/**
 * Only state and status are required; every other field defaults to null, or false for isCached.
 */
data class CheckAccessResult(
    val state: CheckAccessState,
    val status: Status,
    val logReason: String? = null,
    val profileGateReason: ProfileGateReason? = null,
    /**
     * whether the result is cached.
     */
    val isCached: Boolean = false,
    /**
     * the trace ID for the result
     */
    val traceId: String? = null,
    val moderationMessage: ModerationMessage? = null,
) {
    /**
     * Replaces the generated data-class toString; logReason is wrapped in quotes, so a null value
     * prints as "null" inside them.
     */
    override fun toString(): String =
        "CheckAccessResult state=$state, status=$status, logReason=\"$logReason\", profileGateReason=$profileGateReason, isCached=$isCached, traceId=$traceId, moderationMessage=$moderationMessage"

    /* The fields in the call form of the access service. */
    fun state(): CheckAccessState = state

    fun status(): Status = status

    fun profileGateReason(): ProfileGateReason? = profileGateReason

    fun moderationMessage(): ModerationMessage? = moderationMessage

    companion object {
        /** Before any check: not ready. */
        fun initial(): CheckAccessResult = NotReady

        fun copyOf(result: CheckAccessResult): CheckAccessResult = result.copy()

        // A fresh result is built on every access.
        val NotReady: CheckAccessResult
            get() = CheckAccessResult(CheckAccessState.NOT_READY, CommonStatus.NOT_READY)
    }
}
