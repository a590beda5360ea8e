/*
 * Signs the user in with an SSO token read from shared storage through NgpStoreApi, or returns a
 * status so the caller can move to manual sign-in. execute suspends until NgpSsoLoginRunnable
 * reports the stored blob through its callback, then hands any token to loginWithSsoToken. That
 * method fetches account data with SsoLoginRequest and passes it to the inherited signIn. It
 * records the outcome in logs, as a ClLogger event and in the logged-in preference.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.NgpSsoLoginRunnable
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.login.SsoLoginRequest
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NgpSsoLoginWorkflow(
    userAgent: UserAgentImpl,
    msl: MSLAgent,
    private val store: NgpStoreApi,
    logger: ClLogger
) : SignInWorkflow(userAgent, msl, logger) {

    /** @param ssoLoginToken -> SSO token that needs to be consumed to complete auth
     * @return status of sign in, should be successful, otherwise should fallback to
     * manual sign in
     */
    private suspend fun loginWithSsoToken(ssoLoginToken: String): Status {
        // The request bundles the token with the current app language and MSL's GraphQL
        // repository; fetch returns a blob holding a status and optional account data.
        val metric = SsoLoginRequest(
            ssoLoginToken,
            userAgent.getCurrentAppLanguage(),
            msl.getGraphQLRepository(),
            logger
        )
        userAgent.getReader().getPreferences().remove("TEMP_PROFILE_ID")
        val blob = metric.fetch()
        // A non-OK status or missing account data ends the attempt here and returns the request's
        // own status, so signIn is never reached.
        if (blob.status != CommonStatus.OK || blob.accountData == null) {
            Log.e(logTag, "$metricsCollectorId can not sign in using SSO token! ${blob.status}")
            metricsLoggerDelegate.logEvent("onNgpSSOLoginFailed")
            return blob.status
        }
        Log.d(logTag, "onSsoLogin got account data")
        val status = signIn(blob.accountData)
        val ok = CommonStatus.OK
        if (status == ok) {
            Log.d(logTag, "$metricsCollectorId onSsoLogin:: sign in success! Start profile gate!")
            Log.i(logTag, "$metricsCollectorId notifyAndLogCLSsoSuccess")
            logger.log(SignInSucceeded(AuthType.sso))
            // Only the successful path sets the logged-in flag; the failure paths here leave it as
            // it was.
            PreferenceUtils.putBooleanPref(userAgent.getContext(), "nf_user_status_loggedin", true)
            return ok
        }
        Log.w(logTag, "$metricsCollectorId" + "onSsoLogin::" +
            " sign in failed. User will need to sign in manually!")
        Log.i(logTag, "$metricsCollectorId notifyAndLogCLSsoFailed $status")
        // The failure event carries the status code's name and its numeric value converted to a
        // string.
        logger.log(
            SignedInFailedWithErrors(
                ErrorDetails(status.statusCode.name, status.statusCode.value.toString(), false, null, null),
                AuthType.sso
            )
        )
        return status
    }

    suspend fun execute(): Status {
        Log.d(logTag, "$metricsCollectorId execute:: starting NgpSsoLoginWorkflow")
        // suspendCoroutine turns the runnable's callback into a suspend call: the coroutine waits
        // until onSsoTokenReadFromSharedStorage fires, and that callback must resume it only once,
        // because a second resume of the same continuation throws.
        val blob = suspendCoroutine<NgpStoreApi.NgpSsoStoreBlob?> { continuation ->
            NgpSsoLoginRunnable.start(metricsCollectorId, store, object : NgpSsoLoginRunnable.NgpSsoLoginRunnableResultMetric {
                override fun onSsoTokenReadFromSharedStorage(blob: NgpStoreApi.NgpSsoStoreBlob?) {
                    continuation.resume(blob)
                }
            })
        }
        // A null blob and a blob without a token both lead to SSO_TOKEN_MISSING, and no login
        // request is made.
        val ssoToken = blob?.ssoToken
        if (ssoToken == null) {
            Log.i(logTag,
                "%s onSsoTokenReadFromSharedStorage:: no sso token in shared storage, user will need to sign in manually!", metricsCollectorId)
            return CommonStatus.SSO_TOKEN_MISSING
        }
        Log.d(logTag, "$metricsCollectorId onSsoTokenReadFromSharedStorage:: SSO token found, try consuming it")
        // The temporary profile id is cleared before the token is consumed, and loginWithSsoToken
        // clears it again before its fetch.
        userAgent.getReader().getPreferences().remove("TEMP_PROFILE_ID")
        return loginWithSsoToken(ssoToken)
    }

    companion object {
        private const val logTag = "nf_userAgent_FlowNgpSso"
    }
}
