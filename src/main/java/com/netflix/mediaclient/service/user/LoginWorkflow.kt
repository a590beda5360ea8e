/*
 * Runs password login with retries. Each attempt puts the temporary profile ID into the MSL
 * registry and then executes a request built from the params. Failed attempts are repeated with
 * doubling delays until one returns success with account data or the retry limit is passed. A
 * successful result goes through the inherited account-data handler. Every outcome ends in one of
 * the notify methods, which logs a sign-in event through clLogger and returns a
 * StatusWithFlowState. Only the success path sets the logged-in preference; failures return the
 * last attempt's flow state to the caller.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.login.LoginResult
import com.netflix.mediaclient.service.user.login.PasswordLoginRequest
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

import kotlinx.coroutines.delay

/**
 * Owns logic for password login.
 */
internal class LoginWorkflow(
    userAgent: UserAgentImpl,
    msl: MSLAgent,
    clLogger: ClLogger,
) : FlowBase(userAgent, msl, clLogger) {

    /**
     * Makes one login attempt and returns its raw result without retrying or handling account
     * data.
     */
    private suspend fun loginOnce(params: LoginParams): LoginResult {
        val currentUserId = userAgent.mslAgent.userCredentialRegistry.userId
        if (currentUserId != null) {
            // Should never happen.
            Log.w(TAG, "This should NOT happen, userID exist in MSL registry $currentUserId")
        }

        // The placeholder must be set before the request so that the account-data handler later
        // finds PROFILE_ID_TEMP and performs the swap to the real GUID.
        userAgent.mslAgent.userCredentialRegistry.setUserId(PROFILE_ID_TEMP)

        val performator = when (params) {
            is LoginParams.Credentials -> {
                PasswordLoginRequest(userAgent.graphQLRepository, params, userAgent.currentAppLanguage)
            }
            is LoginParams.Fake -> {
                Log.w(TAG, "Fake login params are not supported in production code")
                // A Fake params object returns its prepared result without sending any request,
                // though the placeholder ID has already been set.
                return params.result
            }
            else -> {
                Log.w(TAG, "Fake login params are not supported in production code")
                // Any other LoginParams subtype ends the login with an exception rather than a
                // status.
                throw IllegalArgumentException("Unsupported login params type: ${params::class.java}")
            }
        }
        val res = performator.execute()
        return res
    }

    /**
     * Main login function
     * Handles both success and regular failures
     */
    private suspend fun loginWithRetries(params: LoginParams): StatusWithFlowState {
        var numRetries = 0
        var delayMs = params.initialRetryDelayMs
        val tStart = Clock.currentTimeMs()
        var res = loginOnce(params)
        // A succeeded status with null account data still counts as a failure and is retried.
        while (!res.status.isSucceeded || res.accountData == null) {
            Log.d(TAG, "$logTag Login failed with ${res.status.code}, retryCount=$numRetries")
            numRetries++
            if (numRetries <= params.maxRetries) {
                Log.d(TAG, "Retrying after $delayMs ms")
                delay(delayMs)
                delayMs *= 2
            }
            // There are at most maxRetries + 1 attempts in total. For example, maxRetries=2 and
            // initialRetryDelayMs=500 wait 500 then 1000 ms, and after a third failure numRetries
            // becomes 3 and the loop breaks. With maxRetries=0 there is a single attempt and no
            // delay.
            if (numRetries > params.maxRetries) break
            res = loginOnce(params)
        }

        return if (res.status.isSucceeded && res.accountData != null) {
            // The null check in the condition above guarantees that the non-null assertion holds
            // here.
            val executeAccountDataHandlingStatus = handleAccountDataFetchedLoginSuccess(res.accountData!!)
            // The elapsed time covers every attempt, the waits between them and the account-data
            // handling.
            val loginTime = Clock.currentTimeMs() - tStart
            if (executeAccountDataHandlingStatus.isSucceeded) {
                Log.d(TAG, "$logTag Login success (retryCount=$numRetries), took $loginTime ms")
                notifyLoginSucceeded(params.authType)
            } else {
                Log.e(
                    TAG,
                    "$logTag handleAccountDataFetchedLoginSuccess failed: $executeAccountDataHandlingStatus, took $loginTime ms"
                )
                // A handler failure reports the handler's status, paired with the flow state from
                // the login result that succeeded.
                notifyLoginFailed(
                    executeAccountDataHandlingStatus,
                    params.authType,
                    res.flowState,
                    "Handle account data failed after successful login"
                )
            }
        } else {
            val loginTime = Clock.currentTimeMs() - tStart
            notifyLoginFailed(
                res.status,
                params.authType,
                res.flowState,
                "Login failed after $numRetries attempts, $loginTime ms elapsed"
            )
        }
    }

    /**
     * Marks the user as logged in through a preference and returns SUCCESS with no flow state.
     */
    private fun notifyLoginSucceeded(type: AuthType): StatusWithFlowState {
        Log.d(TAG, "$logTag notifyPwdLoginSuccessAndLogCL")
        clLogger.logEvent(SignInSucceeded(type))
        PreferenceUtils.putBooleanPref(
            userAgent.context,
            "nf_user_status_loggedin",
            true
        )
        return StatusWithFlowState(CommonStatus.SUCCESS, null)
    }

    private fun notifyLoginFailed(
        status: Status,
        type: AuthType,
        flowState: SignupFlowState?,
        errorMsg: String
    ): StatusWithFlowState {
        Log.d(TAG, "$logTag notifyPwdLoginFailAndLogCL $status")
        // The event records the status code's name and its numeric value as a string, with
        // errorMsg as the only entry of the message array.
        clLogger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.code.name,
                    status.code.value.toString(),
                    true,
                    null,
                    arrayOf(errorMsg)
                ),
                type
            )
        )
        return StatusWithFlowState(status, flowState)
    }

    companion object {
        const val TAG = "nf_LoginWorkflow"
    }
}
