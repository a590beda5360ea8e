/*
 * login accepts only native or fake parameters. A fake one returns its stored status at once, and
 * any other type is an internal error. Native parameters go through loginOnce, which sends
 * NgpLoginMutation with user tokens and turns the answer into a status. login repeats that while
 * the status is a network error, then logs one sign-in event for the outcome.
 */
package com.netflix.mediaclient.service.user

import com.apollographql.apollo.api.Optional
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import kotlinx.coroutines.delay

/**
 * Signs the user in with a login id and password (NgpLogin). A failure that the network caused is
 * tried again, as often as the login params say; the server may instead ask the player to go on
 * with signup, which the result's flow state carries.
 */
internal class PasswordLoginHandler(
    private val userAgent: UserAgentImpl,
    private val msl: MSLAgent,
    private val clLogger: ClLogger,
) {
    suspend fun login(params: LoginParams): StatusWithFlowState {
        // A fake login sends nothing and logs no event.
        if (params is LoginParams.FakeLoginParams) return StatusWithFlowState(params.response.status, null)
        val credentials = params as? LoginParams.NativeLoginParams
            ?: return StatusWithFlowState(CommonStatus.INTERNAL_ERROR, null)
        // The wait doubles after each retry. With a start of 500 ms and maxRetries 3, the waits
        // are 500, 1000 and 2000 ms, for at most four attempts.
        var delayMs = credentials.retryDelayStartMilliseconds
        var result = loginOnce(credentials)
        var retries = 0
        // Only network errors are retried, so a wrong password or a signup answer returns after
        // the first attempt. A maxRetries of zero or less allows a single attempt.
        while (result.status.statusCode.isNetworkError() && retries < credentials.maxRetries) {
            retries++
            delay(delayMs)
            delayMs *= 2
            result = loginOnce(credentials)
        }
        if (result.status.isSucceeded) {
            clLogger.logEvent(SignInSucceeded(AuthType.password))
        } else {
            val code = result.status.statusCode
            clLogger.logEvent(
                SignedInFailedWithErrors(
                    ErrorDetails(code.name, code.value.toString(), true, null, arrayOf("Login failed after ${retries + 1} attempts")),
                    AuthType.password,
                )
            )
        }
        return result
    }

    private suspend fun loginOnce(params: LoginParams.NativeLoginParams): StatusWithFlowState {
        // Runs before every attempt, so a retry also goes out for the placeholder user.
        AccountSignIn.prepare(msl)
        val recaptcha = AcquisitionRecaptchaResult(
            token = Optional.presentIfNotNull(params.recaptchaResponseToken),
            error = Optional.presentIfNotNull(params.recaptchaError),
            durationMs = Optional.present(params.recaptchaResponseTime.toDouble()),
        )
        // When no icon size is set, SIZE_320 is requested.
        val mutation = NgpLoginMutation(
            LoginCredentials(params.id, params.password, Optional.presentIfNotNull(params.countryCode)),
            recaptcha,
            ProfileIconSize.safeValueOf((params.profileIconSize ?: SquareImageSize.SIZE_320).squareName),
            userAgent.currentAppLanguage,
        )
        val response = try {
            userAgent.graphQLRepository.mutate(mutation, withUserTokens = true)
        } catch (e: Exception) {
            // Any thrown exception ends this attempt. failureOf decides whether it counts as a
            // network error, and so whether login retries.
            Log.w(TAG, e, "login request failed")
            return StatusWithFlowState(AccountSignIn.failureOf(null, e), null)
        }
        // A response without ngpLogin data goes to failureOf with the response, so a network
        // exception inside it is still retried.
        val login = response.data?.ngpLogin ?: return StatusWithFlowState(AccountSignIn.failureOf(response, null), null)
        // The branches are tried in order: success, then signup, then failure. Only success
        // changes account state, through AccountSignIn.signIn.
        login.onLoginSuccess?.let { return StatusWithFlowState(AccountSignIn.signIn(userAgent, msl, it.account.accountFields), null) }
        login.onNGPSignupRequired?.let { return StatusWithFlowState(CommonStatus.SIGNUP_REQUIRED, it.flowState?.signupFlowState) }
        // An answer with none of the three branches, or a failure with an unlisted cause, becomes
        // LOGIN_FAILED.
        return StatusWithFlowState(statusOf(login.onLoginFailure?.cause), null)
    }

    private fun statusOf(cause: LoginFailureCause?): Status = when (cause) {
        LoginFailureCause.INCORRECT_USER_LOGIN_ID -> CommonStatus.INCORRECT_USER_LOGIN_ID
        LoginFailureCause.INCORRECT_PHONE_NUMBER -> CommonStatus.INCORRECT_PHONE_NUMBER
        LoginFailureCause.INCORRECT_PASSWORD -> CommonStatus.INCORRECT_PASSWORD
        LoginFailureCause.INACTIVE_SUBSCRIPTION -> CommonStatus.INACTIVE_SUBSCRIPTION
        LoginFailureCause.THROTTLING -> CommonStatus.THROTTLING
        LoginFailureCause.INELIGIBLE -> CommonStatus.INELIGIBLE
        LoginFailureCause.APP_UPDATE_REQUIRED -> CommonStatus.APP_UPDATE_REQUIRED
        LoginFailureCause.ACCOUNT_PASSWORD_NOT_SET -> CommonStatus.ACCOUNT_PASSWORD_NOT_SET
        else -> CommonStatus.LOGIN_FAILED
    }

    private companion object {
        const val TAG = "nf_password_login"
    }
}
