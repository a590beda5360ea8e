/*
 * Sends a login GraphQL mutation and turns the reply into a LoginResult. The mutation is built
 * once from the supplied credentials when the object is constructed. Each call to fetch runs it on
 * the IO dispatcher. A reply carrying GraphQL errors is first reported to the client logger by
 * logFailure, and is then still parsed. parseMetrics picks a status by the login payload's
 * typename, and toStatus maps server error codes to statuses for both the parser and the logger.
 */
package com.netflix.mediaclient.service.user.login

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus as MutableStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.ImageSize
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataParser
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSizeType
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentialsInput
import com.netflix.nfgsdk.internal.graphql.data.type.LoginError
import com.netflix.nfgsdk.internal.graphql.data.type.LoginErrorCode
import com.netflix.nfgsdk.internal.graphql.data.type.LoginMetadataInput
import com.netflix.nfgsdk.internal.graphql.data.type.LoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.SignupRequired
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The credentials are used only to build the request below and are not kept as a field. Repeated
 * fetch calls therefore resend the same mutation with the same credentials.
 */
class LoginRequest(private val client: GraphQLClient, parameters: LoginParams.Credentials, private val loginRequestName: String) {

    companion object {
        private const val TAG: String = "nf_loginRequest"

        // Maps a login error code to a status that carries the server's message, if any
        private fun toStatus(parameters: LoginErrorCode, details: LoginMutation.ErrorDetails?): Status {
            // Any code not listed here, including ones added to the server enum later, collapses
            // to LOGIN_ERROR. For example, THROTTLING yields the THROTTLING status code, while a
            // code outside this list yields LOGIN_ERROR's code.
            val statusCode = when (parameters) {
                LoginErrorCode.UNKNOWN_ERROR -> CommonStatus.UNKNOWN_ERROR
                LoginErrorCode.ACCOUNT_PASSWORD_NOT_SET -> CommonStatus.ACCOUNT_PASSWORD_NOT_SET
                LoginErrorCode.INCORRECT_USER_LOGIN_ID -> CommonStatus.INCORRECT_USER_LOGIN_ID
                LoginErrorCode.INCORRECT_PASSWORD -> CommonStatus.INCORRECT_PASSWORD
                LoginErrorCode.INCORRECT_PHONE_NUMBER -> CommonStatus.INCORRECT_PHONE_NUMBER
                LoginErrorCode.INACTIVE_SUBSCRIPTION -> CommonStatus.INACTIVE_SUBSCRIPTION
                LoginErrorCode.THROTTLING -> CommonStatus.THROTTLING
                LoginErrorCode.INELIGIBLE -> CommonStatus.INELIGIBLE
                LoginErrorCode.APP_UPDATE_REQUIRED -> CommonStatus.APP_UPDATE_REQUIRED
                else -> CommonStatus.LOGIN_ERROR
            }.getStatusCode()

            // With null details, or a blank message, the status is marked as having no message, so
            // callers should check the hasMessage flag rather than the message itself.
            val message = details?.message()
            return MutableStatus(statusCode).apply {
                setHasMessage(!message.isNullOrBlank())
                setMessage(message)
            }
        }
    }

    /**
     * When the params give no image size, SIZE_320's value is used. That string is then converted
     * to the GraphQL enum through safeValueOf.
     */
    private val request = LoginMutation(
        LoginCredentialsInput(
            parameters.getUserLoginId(),
            parameters.getPassword(),
            Optional.c(parameters.getRecaptchaToken())
        ),
        LoginMetadataInput(
            Optional.c(parameters.getSdkSource()),
            Optional.c(parameters.getCid()),
            Optional.c(parameters.getSource())
        ),
        ImageSizeType.safeValueOf(
            parameters.getImageSize()?.getValue() ?: ImageSize.SIZE_320.getValue()
        ),
        loginRequestName
    )

    /**
     * Only ApolloException is caught here, so any other exception propagates to the caller.
     * GraphQL-level errors do not throw; they arrive inside the response.
     */
    suspend fun fetch(): LoginResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = client.execute(
                    request, null, null, true
                )

                // Errors are only logged here, not treated as fatal. A response can carry both
                // errors and a login payload, and the payload still decides the result below.
                if (response.hasErrors()) {
                    logFailure(response)
                }

                parseMetrics(response.data?.login())
            } catch (e: ApolloException) {
                // Starts from the bad-response code. It is replaced only when the exception is a
                // network failure, so an ApolloNetworkException yields NET_GENERAL_NETWORK_ERROR
                // and every other Apollo failure yields USER_SIGNIN_AUI_DGS_BAD_RESPONSE.
                var statusCode = StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE
                Log.e(TAG, "ApolloException ${e.localizedMessage}")
                if (e is ApolloNetworkException)
                    statusCode = StatusCode.NET_GENERAL_NETWORK_ERROR

                LoginResult(
                    MutableStatus(statusCode),
                    null
                )
            }
        }
    }

    private fun parseMetrics(metrics: LoginMutation.Login?): LoginResult {
        // A missing login field, for example when the response holds only errors, is reported as
        // UNKNOWN_ERROR rather than as a credential error.
        if (metrics == null) {
            Log.e(TAG, "Login failed: no data from server")
            return LoginResult(
                CommonStatus.UNKNOWN_ERROR,
                null
            )
        }

        // The branch is chosen by comparing the payload's typename with each generated type's
        // name. Within a branch, the matching fragment accessor may still return null, and that
        // case is handled separately.
        when (metrics.typename()) {
            LoginSuccess.type.name -> {
                val data = metrics.onLoginSuccess()
                if (data != null) {
                    // Account data must pass validation before it is parsed. Data that fails
                    // validation produces MISSING_FIELDS with no account, so callers never receive
                    // partly filled account data with an OK status.
                    if (AccountDataParser.isValid(data.account().accountData())) {
                        val accountData = AccountDataParser.parse(data.account().accountData())
                        Log.d(TAG, "onLoginSuccess: accountData: $accountData")
                        return LoginResult(CommonStatus.OK, accountData)
                    } else {
                        Log.e(TAG, "Login failed: missing critical fields ${metrics}")
                        return LoginResult(
                            CommonStatus.MISSING_FIELDS,
                            null
                        )
                    }
                } else {
                    // The typename claims success but the success fragment is absent, so there is
                    // nothing to parse.
                    return LoginResult(
                        CommonStatus.UNKNOWN_ERROR,
                        null
                    )
                }
            }
            LoginError.type.name -> {
                val data = metrics.onLoginError()
                if (data != null) {
                    // The same mapping that logFailure uses, so the logged status and the returned
                    // status agree for a given error code.
                    val status = toStatus(data.code(), data.details())
                    Log.e(
                        TAG,
                        "Login failed: cause: ${metrics.onLoginError()!!.code().rawValue()}, typename: ${metrics.typename()}, returned status: ${status.getStatusCode().name}"
                    )
                    return LoginResult(status, null)
                } else {
                    return LoginResult(
                        CommonStatus.UNKNOWN_ERROR,
                        null
                    )
                }
            }
            SignupRequired.type.name -> {
                val data = metrics.onSignupRequired()
                Log.e(
                    TAG,
                    "Login onNGPSignupRequired: ${data}.signupRequiredFields.flowState}, typename: ${metrics.typename()}, returned status: ${CommonStatus.SIGNUP_REQUIRED.getStatusCode().name}"
                )
                // Signup-required reports SIGNUP_REQUIRED with no account data. The flow state in
                // the third field carries the signup step and is null when the signup fields are
                // missing.
                return LoginResult(
                    CommonStatus.SIGNUP_REQUIRED,
                    null,
                    data?.signupRequiredFields()?.flowState(),
                )
            }
            else -> {
                // A union member this client does not recognize is not treated as success or as a
                // credential error. It becomes UNKNOWN_ERROR with no account and no flow state.
                Log.e(
                    TAG,
                    "Login failed: unknown return type: ${metrics.typename()}"
                )
                return LoginResult(
                    CommonStatus.UNKNOWN_ERROR,
                    null,
                    null
                )
            }
        }
    }

    // Reports a response that came back with errors to the client logger
    private fun logFailure(response: ApolloResponse<LoginMutation.Data>)
    {
        // This method re-checks for errors itself, so it logs nothing for a clean response whoever
        // calls it.
        if (response.hasErrors()) {
            val metrics = response.data?.login()
            // The status is derived the same way parseMetrics derives it. A success payload that
            // comes with errors is therefore still logged with OK, and a missing payload is logged
            // with UNKNOWN_ERROR.
            val status = when (metrics?.typename()) {
                LoginSuccess.type.name -> CommonStatus.OK // command successful
                LoginError.type.name -> {
                    val error = metrics?.onLoginError()
                    if (error != null) {
                        toStatus(
                                error.code(),
                                error.details()
                        )
                    } else {
                        CommonStatus.UNKNOWN_ERROR
                    }
                }
                else -> CommonStatus.UNKNOWN_ERROR
            }

            // The session id and SDK type are read from the shared platform provider when the
            // event is logged, not when the request is built.
            val gpSessionId = NetflixPlatformProvider.gamePlaySessionId
            val gpSdkType = NetflixPlatformProvider.gameSdkType

            // The event is logged with the identity error type. Its details hold the status code's
            // name, the code's numeric value as a string, and the string form of the response's
            // error list.
            Logger.logEvent(
                    ErrorOccurred(
                            null,
                            ErrorType.identity,
                            null,
                            ErrorDetails(
                                    status.getStatusCode().name,
                                    status.getStatusCode().getValue().toString(),
                                    null,
                                    response.errors.toString(),
                                    null,
                            ),
                            gpSessionId,
                            gpSdkType,
                            null
                    )
            )
        }
    }
}
