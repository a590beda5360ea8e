/*
 * Initializes the user agent for a user whose identity MSL already holds. Unless SDK config
 * disables SSO, the user session is prepared first. Profiles are then refreshed and completion is
 * reported, all inside one launched coroutine.
 */
package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRepository as AgentProvider
import com.netflix.mediaclient.service.user.getUserSessionPreparer
import kotlinx.coroutines.launch

/**
 * Handle/trigger user agent initialization only when user is known/existing user in MSL.
 *
 */
class LastKnownUserIsValidHandler(context: AgentProvider) :
    BaseInitializationHandler(context) {

    init {
        Log.debug("nf_userAgent_init_LastKnownUserIsValid", "LastKnownUserIsValidHandler::")
    }

    override fun doInitialize() {
        Log.debug("nf_userAgent_init_LastKnownUserIsValid", "User is known to MSL...")

        val disableSso = sdkConfigAgent.isSsoDisabled()
        Log.debugFormat(
            "nf_userAgent_init_LastKnownUserIsValid",
            "doInitialize disableSso=%b",
            disableSso
        )

        // The SSO flag is read before launching, so doInitialize returns at once while the
        // prepare-then-refresh sequence runs on the handler's scope, which uses Dispatchers.IO by
        // default.
        launch {
            if (!disableSso) userAgent.getUserSessionPreparer().prepare()

            initializeUserAgent()
        }
    }

    companion object
}
