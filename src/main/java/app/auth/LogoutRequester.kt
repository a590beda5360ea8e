/*
 * Sends a logout query through the GraphQL repository and reports the result to an optional
 * callback. startLogout runs the query in a coroutine and hands the reply to handleLogoutResult;
 * it turns any thrown exception into a network or internal error status. handleLogoutResult picks
 * a branch by the reply's typename. Failure and unknown replies, like thrown exceptions, also log
 * an identity ErrorOccurred analytics event carrying the game play session id. Because the
 * callback may be null, these events are still logged when nobody is listening.
 */
package app.auth

import ui.NetflixGraphQLRepository
import app.media.LogoutFailureType
import app.media.LogoutSuccessType
import app.network.NetworkException
import app.ngp.NgpLogout
import app.ngp.NgpLogoutQuery
import com.netflix.mediaclient.android.app.CommonStatus
import app.status.ErrorStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogoutRequester(
    netflixRepository: NetflixGraphQLRepository,
    userCallback: LogoutCallback?
) {
    companion object

    val repository: GraphQLRepository
    /**
     * Every notification goes through callback?, so a null listener simply skips the call.
     */
    val callback: LogoutCallback?
    val request: NgpLogoutQuery

    init {
        repository = netflixRepository
        callback = userCallback
        // The logout query takes no arguments, so one instance is built up front and reused by
        // every startLogout call.
        request = NgpLogoutQuery()
    }

    fun handleLogoutResult(logout: NgpLogout?) {
        // A null reply has a null typename, so it lands in the else branch.
        when (logout?.typename) {
            LogoutSuccessType.descriptor.typename -> {
                val u5 = logout?.logoutSuccess
                Log.debug(StringDecoder.decode(""), StringDecoder.decode("") + u5?.message)
                val status = CommonStatus.OK
                // Success forwards the server's message, which may be null, together with OK.
                callback?.onLogoutRequestDone(message = u5?.message, res = status)
            }

            LogoutFailureType.descriptor.typename -> {
                val d5 = logout?.logoutFailure
                Log.errorFormat(StringDecoder.decode(""), StringDecoder.decode(""), d5?.message)
                // Failure always reports LOGOUT_FAILED whatever the server sent, but passes the
                // server's message through.
                val response = CommonStatus.LOGOUT_FAILED
                val errorDetails = ErrorDetails(
                    response.code.value.toString(),
                    response.code.name,
                    null,
                    null,
                    null
                )

                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        errorDetails,
                        NetflixPlatformProvider.getGamePlaySessionId()
                    ))

                callback?.onLogoutRequestDone(message = d5?.message, res = response)
            }

            else -> {
                Log.error(StringDecoder.decode(""), StringDecoder.decode("") + logout?.typename)
                val response = CommonStatus.LOGOUT_FAILED
                val errorDetails = ErrorDetails(
                    response.code.value.toString(),
                    response.code.name,
                    null,
                    null,
                    null
                )

                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        errorDetails,
                        NetflixPlatformProvider.getGamePlaySessionId()
                    ))
                // Unknown or missing replies get no message, only LOGOUT_FAILED.
                callback?.onLogoutRequestDone(null, response)
            }
        }
    }

    fun startLogout() {
        CoroutineScope(Dispatchers.b()).launch {
            try {
                val response = repository.execute(request)
                // Any exception from execute or requireData is caught below, so a failed query
                // still reaches the callback.
                handleLogoutResult(logout = response.requireData().logout)
            } catch (e: Exception) {
                Log.error(StringDecoder.decode(""), StringDecoder.decode("") + e.localizedMessage)
                // Only a NetworkException becomes NETWORK_ERROR; every other exception becomes
                // INTERNAL_ERROR.
                val status = ErrorStatus(
                    if (e is NetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR
                )

                val errorDetails = ErrorDetails(
                    status.code.value.toString(),
                    status.code.name,
                    null,
                    null,
                    null
                )

                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        errorDetails,
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                )

                callback?.onLogoutRequestDone(null, status)
            }
        }
    }
}
