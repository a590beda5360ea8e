/*
 * Translates server outcomes into NetflixStatus objects: GraphQL ErrorCode values from a profile
 * switch, and string codes from SSO renewal, limit checks and access checks. Each call builds a
 * new status. Strings that are not recognised fall back to an unknown or failure status for their
 * family. The profile-switch, limit and access mappers can also attach server-supplied text as a
 * message marked to be shown.
 */
package com.netflix.mediaclient.service.user.requests

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as StatusResult
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorCode

object StatusMapper {
    @JvmStatic
    fun fromErrorCode(errorCode: ErrorCode, failedAction: ProfileSwitchMutation.Error?): StatusResult {
        // The status is built first, then changed in place before it is returned.
        val gameUiEventJob = setGameUiEvent(errorCode)
        // The message is set, and showMessage turned on, only when both failedAction and its
        // message are non-null.
        failedAction?.message?.let { gameUiEventJob.setMessage(it); gameUiEventJob.setShowMessage(true) }
        return gameUiEventJob
    }

    private fun setGameUiEvent(errorCode: ErrorCode): StatusResult {
        // This when is an expression over the enum with no else branch, so adding an ErrorCode
        // constant will not compile until it is mapped here.
        return when (errorCode) {
            ErrorCode.PASSPORT_NOT_AVAILABLE -> StatusResult(StatusCode.PASSPORT_NOT_AVAILABLE)
            ErrorCode.PASSPORT_INVALID -> StatusResult(StatusCode.PASSPORT_INVALID)
            ErrorCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED -> StatusResult(StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED)
            ErrorCode.PROFILE_ACCESS_PIN_INCORRECT -> StatusResult(StatusCode.PROFILE_ACCESS_PIN_INCORRECT)
            ErrorCode.UNEXPECTED_INTERNAL_FAILURE -> StatusResult(StatusCode.UNEXPECTED_INTERNAL_FAILURE)
            ErrorCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER -> StatusResult(StatusCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER)
            ErrorCode.CUSTOMER_LOOKUP_FAILURE -> StatusResult(StatusCode.CUSTOMER_LOOKUP_FAILURE)
            ErrorCode.CUSTOMER_NOT_FOUND -> StatusResult(StatusCode.CUSTOMER_NOT_FOUND)
            // Some codes map to differently named StatusCodes, such as this gamer ID failure
            // becoming a gamer profile ID failure.
            ErrorCode.GAMER_ID_CREATION_FAILURE -> StatusResult(StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE)
            ErrorCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD -> StatusResult(StatusCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD)
            // An authorization failure is reported as a profile-switch authentication error.
            ErrorCode.AUTHORIZATION_FAILURE -> StatusResult(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)
            ErrorCode.PROFILE_NOT_MATURE_ENOUGH -> StatusResult(StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH)
            ErrorCode.PROFILE_DELETED -> StatusResult(StatusCode.SWITCH_PROFILE_DELETED)
            // PROFILE_ACCCESS_PIN_INCORRECT, spelled with three Cs, is a separate constant from
            // the PIN-incorrect code above. Like UNKNOWN__, it falls into the generic
            // MSL_SWITCH_PROFILE_FAILED.
            ErrorCode.PROFILE_ACCCESS_PIN_INCORRECT, ErrorCode.FAILED_TO_CREATE_GAMER_ACCESS_TOKEN, ErrorCode.UNKNOWN__ -> StatusResult(StatusCode.MSL_SWITCH_PROFILE_FAILED)
        }
    }

    @JvmStatic
    fun renewSsoTokenStatus(ssoTokenStatus: String): StatusResult {
        // Matching is exact and case-sensitive. For example, "token_active" does not match
        // "TOKEN_ACTIVE" and yields RENEW_SSO_TOKEN_FAILURE.
        return when (ssoTokenStatus) {
            "TOKEN_INVALID" -> StatusResult(StatusCode.RENEW_SSO_TOKEN_INVALID)
            "TOKEN_ACTIVE" -> StatusResult(StatusCode.RENEW_SSO_TOKEN_ACTIVE)
            else -> StatusResult(StatusCode.RENEW_SSO_TOKEN_FAILURE)
        }
    }

    @JvmStatic
    fun limitStatus(
        action: String?,
        failedAction: String?,
    ): StatusResult {
        // A null action matches no string, so it ends in NGP_LIMIT_ERROR_UNKNOWN_ACTION.
        val ngpStatus = when (action) {
            "NO_SLOTS_AVAILABLE" -> {
                StatusResult(StatusCode.NGP_LIMIT_NO_SLOTS_AVAILABLE)
            }

            "TOKENS_EXCEEDED" -> {
                StatusResult(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED)
            }

            "ONLINE_SLOTS_EXCEEDED" -> {
                StatusResult(StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED)
            }

            else -> {
                StatusResult(StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION)
            }
        }

        // Any non-null failedAction string becomes the displayed message, whatever status was
        // chosen.
        failedAction?.let { ngpStatus.setMessage(it); ngpStatus.setShowMessage(true) }

        return ngpStatus
    }

    @JvmStatic
    fun accessStatus(action: String, failedAction: String?): StatusResult {
        // Because action is declared non-null, a Java caller that passes null is stopped by
        // Kotlin's parameter check before the when runs.
        val ngpStatus = when (action) {
            "NEEDS_SIGNUP" -> {
                StatusResult(StatusCode.NGP_ACCESS_NEEDS_SIGNUP)
            }

            "FORCE_LOGOUT" -> {
                StatusResult(StatusCode.NGP_ACCESS_FORCE_LOGOUT)
            }

            "LOGOUT_SUGGESTED" -> {
                StatusResult(StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED)
            }

            "PROFILE_BANNED" -> {
                StatusResult(StatusCode.NGP_ACCESS_PROFILE_BANNED)
            }

            "PROFILE_WARNED" -> {
                StatusResult(StatusCode.NGP_ACCESS_PROFILE_WARNED)
            }

            "PROFILE_SUSPENDED" -> {
                StatusResult(StatusCode.NGP_ACCESS_PROFILE_SUSPENDED)
            }

            "APP_UPDATE_REQUIRED" -> {
                StatusResult(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
            }

            "GAME_SUNSET" -> {
                StatusResult(StatusCode.NGP_ACCESS_GAME_SUNSET)
            }

            "PROFILE_RESELECTION_REQUIRED" -> {
                StatusResult(StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED)
            }

            else -> {
                StatusResult(StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION)
            }
        }

        // As in limitStatus, the text is attached and flagged for display only when failedAction
        // is non-null.
        failedAction?.let { ngpStatus.setMessage(it); ngpStatus.setShowMessage(true) }

        return ngpStatus
    }
}
