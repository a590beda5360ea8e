/*
 * Sends the friend-action mutation for one target id and turns the reply into a NetflixResult of
 * SocialOperationResult. execute runs the request, then reads the union result and maps its
 * typename either to a success holding the returned friend id or to a failure with a fixed code
 * and the server's message. An ApolloException at either stage becomes an error result: -7 for
 * network exceptions and -1 for any other.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.FriendActionMutation
import com.netflix.nfgsdk.internal.graphql.data.type.FriendActionConflictError
import com.netflix.nfgsdk.internal.graphql.data.type.FriendActionError
import com.netflix.nfgsdk.internal.graphql.data.type.FriendActionInput
import com.netflix.nfgsdk.internal.graphql.data.type.FriendActionSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.FriendLimitError
import com.netflix.nfgsdk.internal.graphql.data.type.FriendPermissionError
import com.netflix.nfgsdk.internal.graphql.data.type.FriendValidationError

class FriendActionCall(
    private val client: GraphQlClient,
    private val targetId: String
) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        // A failed request returns from this catch, so the parsing below never runs without a
        // response.
        val response = try {
            client.execute(
                FriendActionMutation(
                    FriendActionInput(targetId)
                )
            )
        } catch (e: ApolloException) {
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7
                else -1,
                e.localizedMessage
            )
        }
        try {
            // Reading the result can also throw ApolloException, and the catch below maps it the
            // same way.
            val data = response.a().result()
            // A null result is an error result with -1, not a failed SocialOperationResult.
            if (data == null) {
                return NetflixResult.withError(
                    -1,
                    "Empty response from server"
                )
            }
            // The result is a union; its __typename selects the outcome.
            return when (data.typename()) {
                FriendActionSuccess.type().a() -> {
                    // If the success fragment or its friend id is null, this branch falls back to
                    // failure -1, so a success never holds a null id.
                    data.onSuccess()?.friendId()?.let {
                        SocialOperationResults.success(it)
                    }
                        ?: SocialOperationResults.failure(-1, "Null friends id response from server")
                }

                // Error branches pass the fragment's message, which is null when that fragment is
                // absent. A typename that matches no branch gets the -6106 fallback.
                FriendActionError.type().a() ->
                    SocialOperationResults.failure(-6101, data.onError()?.message())

                FriendValidationError.type().a() ->
                    SocialOperationResults.failure(-6105, data.onError()?.message())

                FriendActionConflictError.type().a() ->
                    SocialOperationResults.failure(-6106, data.onConflictError()?.message())

                FriendLimitError.type().a() ->
                    SocialOperationResults.failure(-6111, data.onLimitError()?.message())

                FriendPermissionError.type().a() ->
                    SocialOperationResults.failure(-6112, data.onPermissionError()?.message())

                else ->
                    SocialOperationResults.failure(-6106, "unknown error response from server")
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
