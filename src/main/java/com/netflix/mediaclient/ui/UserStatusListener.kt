/*
 * Finishes the given SdkBaseActivity when the user agent reports a logout that the player did not
 * start.
 */
package com.netflix.mediaclient.ui

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

/**
 * An SDK screen's view of the user agent: when the player is signed out by anything but their own
 * sign-out (access denied, the message-security session lost, a sign-out shared from another game),
 * the screen that showed the signed-in player closes. A sign-out that the player asked for is
 * carried on by the screen that asked for it.
 */
internal class UserStatusListener(private val activity: SdkBaseActivity) :
    com.netflix.mediaclient.service.user.UserStatusListener {
    override fun onLogout(reason: UserAgent.LogoutReason?) {
        super.onLogout(reason)
        // A null reason, the player's own sign-out, or an activity that is already finishing
        // leaves it open; the isFinishing check keeps finish from being called twice.
        if (reason != null && reason != UserAgent.LogoutReason.UserInitiated && !activity.isFinishing) {
            Log.d(TAG, "signed out (${reason.getReasonName()}), closing ${activity.javaClass.simpleName}")
            // finish goes through runOnUiThread, so it reaches the main thread whichever thread
            // delivered onLogout.
            activity.runOnUiThread { activity.finish() }
        }
    }

    private companion object {
        const val TAG = "nf_user_status"
    }
}
