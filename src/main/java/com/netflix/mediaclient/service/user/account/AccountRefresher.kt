/*
 * Fetches the signed-in account over GraphQL, requesting square 320 images, and turns the reply
 * into a UserAgent.AccountResult. refresh runs the query and maps the account details on success.
 * Otherwise it goes through errorResult, which logs an identity ErrorOccurred event tagged with
 * the platform's game-play session id and SDK type, then returns a result with no account.
 */
package com.netflix.mediaclient.service.user.account

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountMapper
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AccountQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSize

internal class AccountRefresher(
    private val client: GraphQLClient,
) {
    /**
     * Failures inside the try block come back as a result with a non-OK status and a null account,
     * not as a thrown exception.
     */
    suspend fun refresh(): UserAgent.AccountResult {
        try {
            val response = client.query(AccountQuery(ImageSize.SQUARE_320))
            val data = response.a()
            // Only a response carrying account details counts as a successful refresh
            val details = data.account?.details
            if (details != null) {
                return UserAgent.AccountResult(StatusCode.OK, AccountMapper.map(details))
            } else {
                return errorResult(StatusCode.INTERNAL_ERROR)
            }
        } catch (err: Exception) {
            Log.e(
                "nf_refreshaccountrequest",
                err.localizedMessage ?: "Refresh Failed.",
                err,
            )
            // Only ApolloNetworkException counts as a network failure, so a parsing or mapping
            // exception yields INTERNAL_ERROR.
            return errorResult(if (err is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR)
        }
    }

    companion object {
        /**
         * The status's numeric value, as a string, becomes the event's error code, and its enum
         * name becomes the message.
         */
        private fun errorResult(status: StatusCode): UserAgent.AccountResult {
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.getValue().toString(),
                        status.name,
                        null,
                        null,
                        null,
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null,
                )
            )
            return UserAgent.AccountResult(status, null)
        }
    }
}
