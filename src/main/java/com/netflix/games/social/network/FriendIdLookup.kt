/*
 * Looks up a friend id for the given name with one GraphQL query and maps the reply's typename to
 * a result. A success type with a non-null id yields an id result. Each known error type gets its
 * own fixed code, and unknown types reuse -6107. A null stats field becomes a -1 error.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CoreStatsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.FriendIdSuccessType
import com.netflix.nfgsdk.internal.graphql.data.type.RejectInvitationErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.ServerError
import com.netflix.nfgsdk.internal.graphql.data.type.VolleyLogMarkerLog

class FriendIdLookup(private val client: GraphQlClient, private val name: String) {
    suspend fun lookup(): NetflixResult<SocialOperationResult>  {
        return try {
            val stats = CoreStatsQuery(VolleyLogMarkerLog(name))
            val response = client.execute(stats)
            response.dataOrThrow().stats?.let { res ->
                when (res.typename) {
                    FriendIdSuccessType.type.name -> {
                        // A success typename whose id is missing is still reported as a -1 error.
                        res.friendsId?.id?.let { SystemMetricsLogger.Results.withId(it) }
                            ?: SystemMetricsLogger.Results.withError(-1, "Null friends id response from server")
                    }
                    ServerError.type.name -> {
                        SystemMetricsLogger.Results.withError(-6101, res.error?.message)
                    }
                    RejectInvitationErrorType.type.name -> {
                        SystemMetricsLogger.Results.withError(-6107, res.fallbackError?.message)
                    }
                    else -> SystemMetricsLogger.Results.withError(-6107, "unknown error response from server")
                }
            } ?: NetflixResult.withError(-1, "Empty response from server")
        } catch (e: ApolloException) {
            // Network failures get -7 and other Apollo errors get -1. No response is kept here, so
            // GraphQL error messages from the reply are never read. Only the exception's
            // localizedMessage reaches the caller.
            val code = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            NetflixResult.withError(code, e.localizedMessage)
        }
    }
}
