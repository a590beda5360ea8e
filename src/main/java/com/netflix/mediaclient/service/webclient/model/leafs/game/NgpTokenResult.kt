/*
 * Models the outcome of an NGP token request as a sealed type: Success holds a status, a trace id,
 * and optionally a token, a renewed access token, an expiry and a limit or denial error, while
 * Failure holds only a status and a trace id. Callers can branch exhaustively with a when over the
 * two subclasses.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

sealed class NgpTokenResult {
    data class Success(
        val status: Status,
        val traceId: String?,
        val renewedAccessToken: String? = null,
        val ngpToken: String? = null,
        val limitError: LimitError? = null,
        val deniedError: AccessDeniedError? = null,
        val ngpTokenExpiryEpochSeconds: Double? = null,
    ) : NgpTokenResult() {
        /**
         * Details of a limit error; both fields may be null.
         */
        data class LimitError(
            val reason: String?,
            val localizedMessage: String?
        )

        data class AccessDeniedError(
            val action: String,
            val localizedMessage: String?,
            val moderationMessage: ModerationMessage?
        )

        override fun toString(): String =
            "Success(status=$status, traceId=$traceId, renewedAccessToken=$renewedAccessToken, ngpToken=$ngpToken, limitError=$limitError, deniedError=$deniedError, ngpTokenExpiryEpochSeconds=$ngpTokenExpiryEpochSeconds)"
    }

    data class Failure(
        val status: Status,
        val traceId: String? = null
    ) : NgpTokenResult() {
        override fun toString(): String =
            "Failure(status=$status, traceId=$traceId)"
    }
}
