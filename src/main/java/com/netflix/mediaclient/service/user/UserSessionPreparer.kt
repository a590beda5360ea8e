/*
 * Requests a new SSO token and passes it to the device auth agent. A failed request is only
 * logged. A missing token, or an agent that is not a DeviceAuth, makes the call do nothing
 * further.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.DeviceAuth
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.nfgsdk.internal.graphql.data.CreateSsoTokenMutation

/**
 * Prepares the session of a user who is signed in at start: a new SSO token is asked for, which the
 * device auth agent shares with the other games on this device (when the rules for sharing allow).
 */
class UserSessionPreparer(private val userAgent: UserAgentImpl) {
    suspend fun prepare() {
        val token = try {
            userAgent.graphQLRepository.mutate(CreateSsoTokenMutation()).data?.createSSOToken
        } catch (e: Exception) {
            Log.w(TAG, e, "SSO token not created")
            // A thrown request is treated like an absent token, so prepare returns normally
            // instead of propagating the request error.
            null
        } ?: return
        (userAgent.agentRepository.getAgent(DeviceAuthAgent::class.java) as? DeviceAuth)?.onSsoTokenReceived(token)
    }

    private companion object {
        const val TAG = "nf_user_session"
    }
}

/**
 * Builds a new preparer on each call; the preparer holds nothing but the user agent.
 */
fun UserAgentImpl.getUserSessionPreparer() = UserSessionPreparer(this)

/** The initialization handlers read the user agent's registry this way. */
fun UserAgentImpl.getUserRepository(): UserManager = userRegistry

// The recovery handler drops the user agent's stored user when MSL cannot restore it.
fun UserAgentImpl.clearUserState() = userRegistry.clear()
