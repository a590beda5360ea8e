/*
 * Asks for an SSO token through a GraphQL mutation and wraps the outcome in a FetchResult, so
 * callers branch on the status. It catches every Exception instead of letting it reach the caller.
 * On failure it logs the exception, records an identity error event and returns a null token with
 * a network or internal-error status. fetch suspends, so it must be called from a coroutine.
 */
package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as StatusConstants
import com.netflix.mediaclient.android.app.NetflixStatus as StatusResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CreateSsoTokenMutation

class SsoTokenFetcher(private val client: GraphQlClient) {
    data class FetchResult(val token: String?, val status: Status) {
        /**
         * The printed label is "Result", not the class name.
         */
        override fun toString(): String = "Result(token=" + token + ", status=" + status + ")"
    }

    suspend fun fetch(): FetchResult {
        return try {
            val target = client.execute(CreateSsoTokenMutation())
            // dataAssertNoErrors throws when the response carries GraphQL errors or no data. Such
            // responses therefore land in the catch block with INTERNAL_ERROR.
            FetchResult(target.dataAssertNoErrors.token, StatusConstants.OK)
        } catch (e: Exception) {
            // A null localizedMessage is logged as an empty string.
            Log.exception(TAG, e.localizedMessage ?: "", e)
            val status: Status = if (e is ApolloNetworkException) {
                StatusResult(StatusCode.NETWORK_ERROR)
            } else {
                StatusConstants.INTERNAL_ERROR
            }
            Logger.logEvent(ErrorOccurred(ErrorType.identity, com.netflix.cl.model.game.mobile.Error(status.statusCode.name, status.statusCode.value.toString(), false, null)))
            FetchResult(null, status)
        }
    }

    companion object {
        private const val TAG = "nf_sso_CreateSSOTokenRequest"
    }
}
