/*
 * Finishes initialization in the signed-out state without touching any agent, reporting COMPLETED
 * straight away.
 */
package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentRepository as AgentProvider

/**
 * Handle/trigger user agent initialization only when no user is signed in.
 *
 */
class UserNotSignedInHandler(context: AgentProvider) :
    BaseInitializationHandler(context) {
    init {
        Log.debug("nf_userAgent_init_not_signed_in", "UserNotSignedInHandler::")
    }

    override fun doInitialize() {
        Log.debug(
            "nf_userAgent_init_not_signed_in",
            "No profile ID, user is not logged in, try to sign in using SSO token if exist"
        )
        // No coroutine is launched here, so the callback fires on the caller's thread before
        // initialize returns.
        callback.onInitialized(CommonStatus.COMPLETED)
    }

    companion object
}
