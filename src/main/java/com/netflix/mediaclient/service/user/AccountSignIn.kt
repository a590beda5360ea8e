/*
 * The login and profile handlers share these helpers. prepare runs before a login request, signIn
 * completes a successful one, and failureOf turns a failed request into a status. signIn moves
 * MSL's user id before it writes the registry, so a missing token stops it before anything is
 * stored.
 */
package com.netflix.mediaclient.service.user

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper.toAccountData
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.msl.MslException

/**
 * Makes an account that the server signed in the user agent's: the user and the profiles go to the
 * user registry, the user id token that MSL received for the sign-in's placeholder user moves to
 * the account's primary profile, and that profile becomes the current one.
 */
internal object AccountSignIn {
    private const val TAG = "nf_account_sign_in"

    /** Sends the next requests for the placeholder user, so that a signed-in user's tokens are kept. */
    fun prepare(msl: MSLAgent) {
        msl.userCredentialRegistry.setUserId(UserAgent.TEMP_PROFILE_ID)
    }

    fun signIn(userAgent: UserAgentImpl, msl: MSLAgent, account: AccountFields): Status =
        signIn(userAgent, msl, account.toAccountData())

    fun signIn(userAgent: UserAgentImpl, msl: MSLAgent, accountData: AccountData): Status {
        // A profile marked primary wins. With none marked, the first profile is used. An account
        // with no profiles returns NO_PRIMARY_PROFILE before any state changes.
        val primary = accountData.findPrimaryProfile() ?: accountData.userProfiles.firstOrNull()
            ?: return CommonStatus.NO_PRIMARY_PROFILE
        try {
            msl.updateUserId(primary.profileGuid, UserAgent.TEMP_PROFILE_ID)
        } catch (e: MslException) {
            Log.e(TAG, e, "no user id token came with the sign-in")
            return NetflixStatus(StatusCode.MSL_TOKEN_EXPIRED)
        }
        val registry = userAgent.userRegistry
        registry.persistUser(accountData.user)
        registry.setProfiles(accountData.userProfiles)
        registry.userIdStore.set(primary.profileGuid)
        registry.activateProfile(primary.profileGuid, ProfileSource.switchProfile)
        // The logged-in preference is set only after the registry holds the new user and current
        // profile.
        PreferenceUtils.putBooleanPref(userAgent.context, "nf_user_status_loggedin", true)
        return CommonStatus.OK
    }

    /** The status of a request that got no answer to read. */
    fun failureOf(response: ApolloResponse<out Operation.Data>?, e: Exception?): Status = when {
        // A network exception, whether thrown or carried in the response, becomes a general
        // network error. Everything else, a null response included, is BAD_RESPONSE.
        e is ApolloNetworkException || response?.exception is ApolloNetworkException ->
            NetflixStatus(StatusCode.NET_GENERAL_NETWORK_ERROR)
        else -> CommonStatus.BAD_RESPONSE
    }
}
