/*
 * Builds a login mutation from user login parameters, then turns the server's typed login reply
 * into a Status, and on success a Token, for a callback. The constructor copies the email,
 * password and recaptcha fields into an NgpLoginMutation once, so the request stays fixed for the
 * object's life. handleLoginResponse picks its result by the reply's typename (success, failure or
 * anything else), and each path ends after at most one callback. reportError works separately: it
 * logs an identity ErrorOccurred analytics event for a GraphQL result that carries errors, and it
 * derives the status in the same typename order.
 */
package app.auth

import app.graphql.GraphQLResult
import ui.NetflixGraphQLRepository
import app.graphql.PinotCapability
import app.media.AcquisitionRecaptchaResult
import app.media.LoginCredentials
import app.media.LoginFailureType
import app.media.LoginSuccessType
import app.media.ProfileIconSize
import app.ngp.NgpLogin
import app.ngp.NgpLoginMutation
import app.ngp.NgpLoginMutationData
import app.identity.Token
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.LoginProfile
import com.netflix.mediaclient.service.user.UserCallback
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginRequester(
    netflixRepository: NetflixGraphQLRepository,
    params: LoginParams,
    userCallback: UserCallback,
) {
    companion object {

    }

    val repository: GraphQLRepository
    val request: NgpLoginMutation
    val callback: ResultCallback

    init {
        repository = netflixRepository
        callback = userCallback
        // Profile icon size falls back to the value of LoginProfile.DEFAULT when params has no
        // loginProfile; the login capability and recaptcha fields are each passed through
        // PinotCapability.of.
        request = NgpLoginMutation(
            loginCredentials = LoginCredentials(
                email = params.email,
                password = params.password,
                loginCapability = PinotCapability.of(params.loginCapability),
            ),
            recaptchaResult = AcquisitionRecaptchaResult(
                token = PinotCapability.of(params.recaptchaToken),
                errorCode = PinotCapability.of(params.recaptchaErrorCode),
                duration = PinotCapability.of(params.recaptchaDuration)
            ),
            iconSize = ProfileIconSize.fromValue(params.loginProfile?.value ?: LoginProfile.DEFAULT.value)
        )
    }

    /**
     * Does nothing unless the result has errors; any typed login reply still present in the data
     * only decides which status is named in the logged event.
     */
    fun reportError(result: GraphQLResult<NgpLoginMutationData>) {
        if (result.hasErrors()) {
            val loginData = result.data
            val ngpLogin = loginData?.login
            // A success typename maps to OK. A failure typename maps to the status StatusMapper2
            // derives from the failure code and message. Anything else, including a missing reply,
            // maps to LOGIN_FAILED. The trailing elvis also turns a failure that has no
            // onLoginFailure details into LOGIN_FAILED.
            val loginResponse: Status =
                when (ngpLogin?.typename) {
                    LoginSuccessType.descriptor.typename -> CommonStatus.OK
                    LoginFailureType.descriptor.typename -> {
                        ngpLogin?.onLoginFailure?.let {
                            StatusMapper2.mapStatus(it.code, it.message) // map errors to status code
                        }
                    }

                    else -> CommonStatus.LOGIN_FAILED
                } ?: CommonStatus.LOGIN_FAILED

            // The event records the mapped status's numeric value and name together with the
            // GraphQL result's own error code as text, so both codes are recorded.
            val errorDetails = ErrorDetails(
                loginResponse.getStatusCode().value.toString(),
                loginResponse.getStatusCode().name,
                null,
                result.errorCode.toString(),
                null
            )

            // Logged under ErrorType.identity, with the current game play session id attached.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    errorDetails,
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
        }
    }

    /**
     * Each typed branch returns right after its own callback; only a null reply or an unknown
     * typename sets loginResponse and reaches the shared callback at the bottom.
     */
    fun handleLoginResponse(login: NgpLogin?) {
        val loginResponse: Status
        if (login == null) {
            Log.error(StringDecoder.decode(""), StringDecoder.decode(""))
            loginResponse = CommonStatus.LOGIN_FAILED
        } else {
            when (login.typename) {
                // A successful reply is rejected as a whole if any profile lacks an id. For
                // example, two profiles where one id is null give LOGIN_INVALID_PROFILE and no
                // token.
                LoginSuccessType.descriptor.typename -> {
                    login.onLoginSuccess?.let { success ->
                        if (success.account.details.profiles
                                .any { it.profile.id == null }
                        ) {
                            Log.error(StringDecoder.decode(""), StringDecoder.decode("") + login)
                            return callback.onResult(null, CommonStatus.LOGIN_INVALID_PROFILE)
                        }
                        val details = success.account.details
                        // The Token pairs the account id with the full profile list that has just
                        // passed the id check.
                        val token = Token(details.id, details.profiles)
                        Log.debug(StringDecoder.decode(""), StringDecoder.decode("") + token)
                        Log.debug(StringDecoder.decode(""), StringDecoder.decode("") + token)
                        callback.onResult(token, CommonStatus.OK)
                    }
                    // Returning here keeps the fallback callback at the end from firing after the
                    // success branch.
                    return
                }

                LoginFailureType.descriptor.typename -> {
                    login.onLoginFailure?.let { failure ->
                        val statusCode = StatusMapper2.mapStatus(failure.code, failure.message)
                        Log.error(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + failure.code.value + StringDecoder.decode("") + login.typename +
                                StringDecoder.decode("") + statusCode.getStatusCode().name
                        )

                        callback.onResult(null, statusCode)
                    }
                    return
                }

                else -> {
                    Log.error(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + login.typename
                    )
                    // Unknown typenames fall through to the shared callback with LOGIN_FAILED and
                    // no token.
                    loginResponse = CommonStatus.LOGIN_FAILED
                }
            }
        }
        callback.onResult(null, loginResponse)
    }

    fun startLogin() {
        CoroutineScope(Dispatchers.b()).launch {
        }
    }
}
