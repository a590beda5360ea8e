/*
 * Sends the logout mutation and turns its result into a Status for a suspending caller. execute
 * runs on the IO dispatcher. toStatus chooses OK or LOGOUT_FAILED from the typename of the logout
 * field. A thrown error is mapped to a network or MSL logout status and passed through
 * reportStatus. ErrorOccurred analytics events are recorded for thrown errors and LogoutFailure
 * responses, but not for an unknown or missing type. One mutation object is built per
 * LogoutRequest and reused by every execute call.
 */
package com.netflix.mediaclient.service.user.request

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as OperationExecutor
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation as LogoutSubscriptionMutation
import com.netflix.nfgsdk.internal.graphql.data.type.LogoutFailure
import com.netflix.nfgsdk.internal.graphql.data.type.LogoutSuccess
import com.apollographql.apollo.exception.ApolloNetworkException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogoutRequest(private val executor: OperationExecutor) {

    /**
     * Built once and shared by every execute call on this instance.
     */
    private val request = LogoutSubscriptionMutation()

    suspend fun execute(): Status {
        return withContext(Dispatchers.IO) {
            try {
                val apolloResponse = executor.execute(request, forceNetwork = true)
                // A null data makes this non-null cast throw, which the catch below turns into
                // MSL_LOGOUT_FAILED.
                val mutation = apolloResponse.data as LogoutSubscriptionMutation.Data
                val logout = mutation.logout()
                toStatus(logout)
            } catch (apolloException: Throwable) {
                val errorStatus = StatusCode.MSL_LOGOUT_FAILED
                Log.error(TAG, "ApolloException ${apolloException.localizedMessage}")
                val status = when (apolloException) {
                    is ApolloNetworkException -> StatusCode.NET_GENERAL_NETWORK_ERROR
                    else -> errorStatus
                }
                // reportStatus records the event and returns the same status, which becomes the
                // result of withContext.
                reportStatus(NetflixStatus(status))
            }
        }
    }

    private fun toStatus(logout: LogoutSubscriptionMutation.NgpLogout?): Status {
        // A null logout gives a null typename, which matches neither name and lands in the else
        // branch.
        return when (logout?.typename()) {
            LogoutSuccess.type.name -> {
                // logout is non-null here because only a non-null logout can have a matching
                // typename.
                val msg = logout!!.onSuccess()?.message()
                Log.info(TAG, "Logout successful with message: $msg")
                CommonStatus.OK
            }
            // This is the only branch of toStatus that records an analytics event.
            LogoutFailure.type.name -> {
                val msg = logout!!.onFailure()?.message()
                Log.errorFormat(TAG, "Logout failed: %s", msg)
                val status = CommonStatus.LOGOUT_FAILED
                logErrorEvent(status)
                status
            }
            else -> {
                // Also reached when logout itself is null.
                Log.error(TAG, "Login failed: unknown return type: ${logout?.typename()}")
                CommonStatus.LOGOUT_FAILED
            }
        } ?: CommonStatus.INTERNAL_ERROR
    }

    /**
     * Records the status as an error event and passes it back unchanged so it can be returned
     * directly.
     */
    fun reportStatus(status: Status): Status {
        logErrorEvent(status)
        return status
    }

    companion object {
        private const val TAG = "nf_service_user_logoutrequest"

        /**
         * Builds ErrorOccurred with the status code's numeric value as text and its name, plus the
         * session id and SDK type from NetflixPlatformProvider; the other fields are null.
         */
        private fun logErrorEvent(status: Status) {
            NetflixPlatformProvider.let {
                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        null,
                        ErrorDetails(status.statusCode.value.toString(), status.statusCode.name, null, null, null),
                        it.gamePlaySessionId,
                        it.gameSdkType,
                        null)
                )
            }
        }
    }
}
