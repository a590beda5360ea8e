/*
 * Sends the friend-link mutation for one target id and maps the reply to a NetflixResult of
 * SocialOperationResult. execute runs the request first, then switches on the union result's
 * typename. Any ApolloException becomes an error result: -7 for network exceptions and -1
 * otherwise.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.FriendLinkMutation
import com.netflix.nfgsdk.internal.graphql.data.type.FriendLinkError
import com.netflix.nfgsdk.internal.graphql.data.type.FriendLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.FriendLinkSuccess

class FriendLinkCall(
    private val client: GraphQlClient,
    private val targetId: String
) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        val response = try {
            // Returning from the catch ends execute before any parsing, so response is never read
            // after a failed request.
            client.execute(FriendLinkMutation(FriendLinkInput(targetId)))
        } catch (e: ApolloException) {
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7
                else -1,
                e.localizedMessage
            )
        }
        try {
            val data = response.a().result()
            if (data == null) {
                return NetflixResult.withError(
                    -1,
                    "Empty response from server"
                )
            }
            // The result is a union; its __typename selects the outcome.
            return when (data.typename()) {
                // A success without a friend id becomes failure -1 rather than a success holding
                // null.
                FriendLinkSuccess.type().a() -> {
                    data.onSuccess()?.friendId()?.let {
                        SocialOperationResults.success(it)
                    }
                        ?: SocialOperationResults.failure(-1, "Null friends id response from server")
                }

                // Only one error type is matched here. Any other typename yields -6203 with a
                // fixed message.
                FriendLinkError.type().a() ->
                    SocialOperationResults.failure(-6205, data.onLinkError()?.message())

                else ->
                    SocialOperationResults.failure(-6203, "unknown error response from server")
            }
        } catch (e: ApolloException) {
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7
                else -1,
                e.localizedMessage
            )
        }
    }
}
