/*
 * Turns the end of a signup step into a broadcast. Both callbacks log, then call answer, which
 * sends one HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE intent carrying a success flag and the player
 * id under the extra "ucid".
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * Answers the headless guest-account command: once the signup step ends, sends
 * HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE with its success and, on success, the guest's player id.
 */
internal class GuestAccountCallback(
    private val userAgent: UserAgent,
    private val context: Context,
) : UserAgent.NgpSignupStepCallback {
    override fun onSignupStepSuccess(state: SignupFlowState?) {
        Log.info(TAG, "Headless guest account created")
        // The player id is read from the user agent only when the step succeeds, so it is whatever
        // the agent reports at that moment.
        answer(true, userAgent.currentPlayerId)
    }

    override fun onSignupStepFail(status: Status, state: SignupFlowState?) {
        Log.warn(TAG, "Headless guest account failed with ${status.statusCode()}")
        // A failure always sends success false with a null ucid extra.
        answer(false, null)
    }

    private fun answer(success: Boolean, playerId: String?) {
        context.sendBroadcast(
            Intent("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE")
                .putExtra("success", success)
                .putExtra("ucid", playerId),
        )
    }

    private companion object {
        const val TAG = "nf_LoginCommands"
    }
}
