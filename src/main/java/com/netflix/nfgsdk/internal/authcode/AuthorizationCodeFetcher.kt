/*
 * Fetches an authorization code through a GraphQL query and wraps it in a NetflixResult, reporting
 * each failure to the error reporter. getAuthCode returns the payload code only on SUCCESS status;
 * otherwise it returns an error with code -1, or -7 for a network exception.
 */
package com.netflix.nfgsdk.internal.authcode

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AccessErrorReporter
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AuthorizationCodeQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ResultStatus

internal class AuthorizationCodeFetcher(
    private val client: GraphQLClient,
    private val logger: AccessErrorReporter
) {
    private val query = AuthorizationCodeQuery()

    suspend fun getAuthCode(): NetflixResult<String> {
        return try {
            val response = client.execute(query)
            val data: AuthorizationCodeQuery.Data = response.a()
            // The status is compared by raw value, so any other or unknown status takes the error
            // branch.
            if (data.result().status() == ResultStatus.SUCCESS.type().rawValue()) {
                data.result().payload()?.code()?.let {
                    NetflixResult.withData(it)
                } ?: run {
                    // A SUCCESS response with no payload or code is still treated as a failure.
                    logger.reportError(-1, null)
                    NetflixResult.withError(-1, "Null authorization code")
                }
            } else {
                // The server's message is preferred; "Invalid response" applies only when no error
                // message is present.
                val errMsg = data.result().error()?.message() ?: "Invalid response"
                logger.reportError(-1, null)
                NetflixResult.withError(-1, errMsg)
            }
        } catch (e: Exception) {
            // network failures are reported with their own error code
            val errorCode = if (e is ApolloNetworkException) -7 else -1
            logger.reportError(errorCode, e.stackTraceToString())
            // e.message may be null, so the error can carry no message.
            NetflixResult.withError(errorCode, e.message)
        }
    }

    companion object
}
