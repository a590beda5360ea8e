/*
 * Each switch ignores its context argument and returns false, so callers' forced-failure branches
 * never run. logTransferError writes one error-log line.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.mediaclient.Log

/**
 * The test switches of the player transfer (a forced failure of each kind). No build of this SDK
 * sets one, so each transfer ends as the server answers it; its errors are logged here.
 */
object PlayerTransferTestConfig {
    private const val TAG = "nf_player_transfer"

    fun isTransferFailureForced(context: Context): Boolean = false

    fun isGuestInfoMissingForced(context: Context): Boolean = false

    fun isGuestInfoUnavailableForced(context: Context): Boolean = false

    fun isMemberInfoMissingForced(context: Context): Boolean = false

    fun isClaimErrorForced(context: Context): Boolean = false

    fun logTransferError(type: TransferType, code: Int, message: String) {
        // The line reads "transfer (type) failed: code message".
        Log.e(TAG, "transfer ($type) failed: $code $message")
    }
}
