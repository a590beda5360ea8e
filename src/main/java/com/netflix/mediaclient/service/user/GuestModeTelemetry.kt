/*
 * Collects the guest-mode helpers in a companion object, grouped in three ways. Some read
 * automation switches from preferences, some answer questions about the current guest account or a
 * signup flow state, and some log analytics events. The transfer events share the mutable
 * transferId. logTransfer always creates a new id, and logTransferEnd and logTransferError reuse
 * it. If logTransfer has not run yet, those two each generate a fresh id instead. These functions
 * never clear transferId, so later end or error events reuse the last id until the next
 * logTransfer call.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.GuestModeSetupEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransfer
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferError
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import java.util.UUID

class GuestModeTelemetry {
    companion object Metrics {
        // Id shared by the events of the current guest transfer
        var transferId: String? = null

        /**
         * This switch has a null default, so it returns a nullable Boolean. A missing key gives
         * null, while any value other than "true" gives false.
         */
        fun isCollectorEnabled(ctx: Context) =
            PreferenceUtils.getString(ctx, "automation_guest_mode_member_played_before", null)?.let {
                it == "true"
            }
        /**
         * The remaining switches default to "false", so a missing key disables them. The
         * comparison is exact and case-sensitive, so a stored "TRUE" also yields false.
         */
        fun isFailRegistrationEnabled(ctx: Context) =
            PreferenceUtils.getString(ctx, "automation_guest_mode_fail_registration", "false") == "true"
        fun isFailCreateEnabled(ctx: Context) =
            PreferenceUtils.getString(ctx, "automation_guest_mode_fail_create", "false") == "true"
        fun isFailProfileSelectionEnabled(ctx: Context) =
            PreferenceUtils.getString(ctx, "automation_guest_mode_fail_profile_selection", "false") == "true"
        fun isWorldOfPeppaPigEnabled(ctx: Context) =
            PreferenceUtils.getString(ctx, "automation_world_of_peppa_pig_enable", "false") == "true"
        fun isPuzzledGuestModeEnabled(ctx: Context) =
            PreferenceUtils.getString(ctx, "automation_puzzled_guest_mode_enable", "false") == "true"
        fun isFailHandleSelectionEnabled(ctx: Context) =
            PreferenceUtils.getString(ctx, "automation_guest_mode_fail_handle_selection", "false") == "true"
        fun isFailTransferCallServerClaimErrorEnabled(ctx: Context) =
            PreferenceUtils.getString(ctx, "automation_guest_mode_fail_transfer_call_server_claim_error", "false") == "true"
        fun isFailTransferCallGuestNotFoundEnabled(ctx: Context) =
            PreferenceUtils.getString(ctx, "automation_guest_mode_fail_transfer_call_guest_not_found", "false") == "true"
        fun isFailTransferCallGuestRegisteredEnabled(ctx: Context) =
            PreferenceUtils.getString(ctx, "automation_guest_mode_fail_transfer_call_guest_is_registered", "false") == "true"
        fun isFailTransferCallCurrentPlayerGuestEnabled(ctx: Context) =
            PreferenceUtils.getString(ctx, "automation_guest_mode_fail_transfer_call_current_player_is_guest", "false") == "true"
        fun isFailTransferCallEnabled(ctx: Context) =
            PreferenceUtils.getString(ctx, "automation_guest_mode_fail_transfer_call", "false") == "true"
        fun isTransferTypeMergeEnabled(ctx: Context) =
            PreferenceUtils.getString(ctx, "automation_guest_mode_transfer_type_merge", "false") == "true"
        fun isKrakenGuestModeEnabled(ctx: Context) =
            PreferenceUtils.getString(ctx, "automation_kraken_guest_mode_enable", "false") == "true"

        /**
         * If there is no guest data, the result is false rather than null.
         */
        fun isGuestDataValid() = GuestAccountHolder.instance.currentAccount().guestData()?.isValid() ?: false

        /**
         * This is true only when every link from flowState down to accountConfirmMode is non-null.
         * A null flowState, or any null step in between, gives false.
         */
        fun isAccountConfirmMode(flowState: SignupFlowState?): Boolean {
            val accountConfirmMode: ModeFields.OnNGPSignupAccountConfirmMode? = flowState?.modeContainer()?.modeFields()?.accountConfirmMode()
            return accountConfirmMode != null
        }

        fun isGuestMember(): Boolean = GuestAccountHolder.instance.currentAccount().isGuest

        /**
         * For example, true maps to TransferType.guest and false maps to TransferType.member.
         */
        fun transferTypeOf(isGuest: Boolean) = if (isGuest) TransferType.guest else TransferType.member

        /**
         * The previous status is logged twice, as its numeric code value in string form and as its
         * code name. Each call gets a new random UUID, so setup-end events are not tied to
         * transferId. The other constant arguments are passed unchanged on every call.
         */
        fun logGuestModeSetupEnd(hasProfile: Boolean, hasAccountStatus: Boolean, isGuestMember: Boolean, prev: Status) {
            val nowP = NetflixPlatformProvider
            val end = GuestModeSetupEnd(
                hasAccountStatus,
                isGuestMember,
                hasProfile,
                null,
                false,
                1L,
                prev.statusCode.value.toString(),
                prev.statusCode.name,
                0L,
                UUID.randomUUID().toString(),
                nowP.gamePlaySessionId,
                nowP.gameSdkType,
                null
            )
            Logger.logEvent(end)
        }

        fun logTransfer(transferType: TransferType) {
            // The id is stored before the event is built, so this event and the later end or error
            // events carry the same id.
            transferId = UUID.randomUUID().toString()
            val nowP = NetflixPlatformProvider
            val event = PlayerAccessGuestTransfer(
                transferType,
                transferId,
                nowP.gamePlaySessionId,
                nowP.gameSdkType,
                null
            )
            Logger.logEvent(event)
        }

        fun logTransferEnd(guestProfileId: String, memberProfileId: String, transferType: TransferType, prev: Status) {
            val statusValue = prev.statusCode.value.toString()
            val statusName = prev.statusCode.name
            // This falls back to a one-off UUID when logTransfer has not run, so the end event is
            // then not linked to any start event.
            val sequenceId = transferId ?: UUID.randomUUID().toString()
            val nowP = NetflixPlatformProvider
            val end = PlayerAccessGuestTransferEnd(
                guestProfileId,
                memberProfileId,
                transferType,
                null,
                false,
                1L,
                statusValue,
                statusName,
                0L,
                sequenceId,
                nowP.gamePlaySessionId,
                nowP.gameSdkType,
                null
            )
            Logger.logEvent(end)
        }

        fun logTransferError(transferType: TransferType, errorCode: Int, errorMessage: String) {
            // This uses the same fallback as logTransferEnd, so an error logged before any
            // transfer gets an id of its own.
            val sequenceId = transferId ?: UUID.randomUUID().toString()
            // The integer error code is sent as its decimal string, together with the caller's
            // message and one fixed description line.
            val errorDetails = ErrorDetails(
                errorMessage,
                errorCode.toString(),
                true,
                null,
                arrayOf("An error occurred during guest mode transfer")
            )
            val nowP = NetflixPlatformProvider
            // Every transfer error is logged with ErrorType.identity, whatever the error code is.
            val error = PlayerAccessGuestTransferError(
                transferType,
                1L,
                null,
                null,
                ErrorType.identity,
                sequenceId,
                errorDetails,
                nowP.gamePlaySessionId,
                nowP.gameSdkType,
                null
            )
            Logger.logEvent(error)
        }
    }
}
