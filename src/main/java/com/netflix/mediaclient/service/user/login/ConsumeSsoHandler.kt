/*
 * Runs a consume-SSO GraphQL mutation with anonymous = true and reduces its outcome to an
 * SSOLoginResult that pairs optional account data with a status. The mutation's result is
 * dispatched on its __typename. A success maps the account fragment with OK status. An error maps
 * the server code to a coded status and logs a SignedInFailedWithErrors event. Missing branch
 * data, an unrecognized type or any thrown exception falls through to handleError, which logs the
 * same event type and returns no account data.
 */
package com.netflix.mediaclient.service.user.login

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as CodedStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataMapper
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ConsumeSsoMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ConsumeSsoError
import com.netflix.nfgsdk.internal.graphql.data.type.ConsumeSsoSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSize
import com.netflix.nfgsdk.internal.graphql.data.type.SsoErrorCode

/**
 * Runs the consume-SSO mutation and turns its result, or any error, into an [SSOLoginResult].
 */
internal class ConsumeSsoHandler(
    private val token: String,
    private val extra: String?,
    private val client: GraphQLClient,
    private val clLogger: ClLogger,
) {

    /**
     * The request is built once at construction, so every consumeSso call on this instance resends
     * the same token, image size and extra value.
     */
    private val request = ConsumeSsoMutation(
        token,
        ImageSize.SQUARE_320,
        extra
    )

    /**
     * Executes the consume-SSO mutation and collects its output, or problems, as an [SSOLoginResult].
     */
    suspend fun consumeSso(): SSOLoginResult {
        try {
            // Any exception thrown here or in the branches below reaches the catch and becomes a
            // failure result instead of propagating.
            val consumeSSOTokenResult = client.execute(request, anonymous = true).a()
            // Yields a Pair of account data (or null) and status, or null when the matching
            // onSuccess or onError data is absent or the type is unrecognized.
            val status = when (consumeSSOTokenResult.consumeSso?.__typename) {
                // processing successful result
                ConsumeSsoSuccess.type.a(
                ) -> consumeSSOTokenResult.consumeSso.onSuccess?.let { loginResult: ConsumeSsoMutation.OnSuccess ->
                    AccountDataMapper.fromLoginResult(loginResult.account.accountFragment) to CommonStatus.OK
                }

                // processing error result
                ConsumeSsoError.type.a(
                ) -> consumeSSOTokenResult.consumeSso.onError?.let { error: ConsumeSsoMutation.OnError ->
                    val mapped = fromError(error.code, error.details)
                    Log.w(TAG, "got error. cause=${error.code.rawValue} status=$mapped")

                    // Records the error code's enum name and the mapped numeric code; for example
                    // TOKEN_INVALID is recorded with the value of CONSUME_SSO_TOKEN_INVALID.
                    val ec = ErrorDetails(
                            error.code.name,
                            mapped.statusCode.value.toString(),
                            null,
                            null,
                            null
                    )
                    clLogger.logEvent(SignedInFailedWithErrors(ec, AuthType.sso))
                    // Server-reported errors carry no account data, only the mapped status.
                    null to mapped
                }

                else -> {
                    Log.w(TAG, "Unknown return type ${consumeSSOTokenResult.consumeSso?.__typename}")
                    null
                }
            } ?: return handleError(null) // in case the status is null

            return SSOLoginResult(accountData = status.first, status = status.second)
        } catch (e: Exception) {
            return handleError(e)
        }
    }

    /**
     * Builds the fallback result for a null pair or a caught exception: ApolloNetworkException
     * maps to NETWORK_ERROR, and anything else, including null, maps to GENERIC_FAILURE.
     */
    private fun handleError(e: Exception?): SSOLoginResult {
        val msg = e?.localizedMessage.orEmpty()
        Log.e(TAG, msg, e)
        val mappedError = when (e) {
            is ApolloNetworkException -> CodedStatus(StatusCode.NETWORK_ERROR)
            else -> CommonStatus.GENERIC_FAILURE
        }
        // With no exception, the status code name stands in for the message and the stack trace
        // field is null.
        val ec = ErrorDetails(
                e?.message ?: mappedError.statusCode.name,
                mappedError.statusCode.value.toString(),
                null,
                e?.stackTraceToString(),
                null
        )
        clLogger.logEvent(SignedInFailedWithErrors(ec, AuthType.sso))

        return SSOLoginResult(accountData = null, status = mappedError)
    }

    /**
     * accountData is non-null only when the success branch produced it.
     */
    data class SSOLoginResult(val accountData: AccountData?, val status: Status)

    companion object {
        private const val TAG = "nf_sso_ConsumeSSO"

        /**
         * Maps three known SsoErrorCode values to dedicated status codes; every other value
         * becomes USER_SIGNIN_FAILURE_DEFAULT.
         */
        private fun fromError(error: SsoErrorCode, details: ConsumeSsoMutation.Details?): CodedStatus {
            val status = when (error) {
                SsoErrorCode.INELIGIBLE -> CodedStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)
                SsoErrorCode.TOKEN_INVALID -> CodedStatus(StatusCode.CONSUME_SSO_TOKEN_INVALID)
                SsoErrorCode.APP_UPDATE_REQUIRED -> CodedStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
                else -> CodedStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
            }
            // a server-provided message, when present, is attached to the status
            details?.message?.let { message ->
                status.setMessage(message)
                // The attached message is also flagged user-visible; when details or its message
                // is null, neither setter runs.
                status.setUserVisible(true)
            }
            return status
        }
    }
}
