/*
 * Signs in with a shared SSO token. The token is read from the shared store through a callback
 * that is turned into a suspend call. MSL is then prepared and an NgpSSOLogin mutation is sent
 * with user tokens. A success payload is handed to AccountSignIn and, if that sign-in succeeds,
 * logged as an SSO sign-in. Every other outcome becomes a status.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSSOLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Signs the user in with the SSO token that another game on this device shared (NgpSSOLogin).
 */
internal class SsoLoginHandler(
    private val userAgent: UserAgentImpl,
    private val msl: MSLAgent,
    private val store: NgpStoreApi,
    private val clLogger: ClLogger,
) {
    suspend fun login(): Status {
        // When there is no readable token, the method stops here with a dedicated status, before
        // MSL is touched or any request is sent.
        val token = readSsoToken() ?: return NetflixStatus(StatusCode.SIGNIN_NO_SSO_TOKEN)
        AccountSignIn.prepare(msl)
        val response = try {
            userAgent.graphQLRepository.mutate(
                NgpSSOLoginMutation(token, ProfileIconSize.SQUARE_320, userAgent.currentAppLanguage),
                withUserTokens = true,
            )
        } catch (e: Exception) {
            Log.w(TAG, e, "SSO login request failed")
            return AccountSignIn.failureOf(null, e)
        }
        // A response without the login payload is mapped to a status by failureOf, using the
        // response itself.
        val login = response.data?.ngpSSOLogin ?: return AccountSignIn.failureOf(response, null)
        login.onNGPSSOLoginSuccess?.let {
            val status = AccountSignIn.signIn(userAgent, msl, it.account.accountFields)
            if (status.isSucceeded) clLogger.logEvent(SignInSucceeded(AuthType.sso))
            return status
        }
        // Only the invalid-token cause gets its own code; every other failure, including a payload
        // with neither branch set, is reported as a generic token failure.
        return NetflixStatus(
            if (login.onNGPSSOLoginFailure?.cause == NGPSSOLoginFailureCause.TOKEN_INVALID) StatusCode.CONSUME_SSO_TOKEN_INVALID
            else StatusCode.CONSUME_SSO_TOKEN_FAILURE
        )
    }

    private suspend fun readSsoToken(): String? = suspendCoroutine { continuation ->
        store.readSsoStore(object : NgpStoreApi.Callback<NgpStoreApi.NgpSsoStoreBlob> {
            // A null or empty token is rejected as an invalid response.
            override fun isResponseValid(value: NgpStoreApi.NgpSsoStoreBlob?): Boolean = !value?.ssoToken.isNullOrEmpty()

            override fun onNgpStoreReadDone(value: NgpStoreApi.NgpSsoStoreBlob?) {
                // Empty strings become null here too, so login sees only a non-empty token or
                // null. suspendCoroutine allows a single resume, and login stays suspended until
                // this callback runs.
                continuation.resume(value?.ssoToken?.takeIf { it.isNotEmpty() })
            }
        })
    }

    private companion object {
        const val TAG = "nf_sso_login"
    }
}
