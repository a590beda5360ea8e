/*
 * Sends the friend-request mutation for one target id and turns the reply into a NetflixResult of
 * SocialOperationResult. execute runs the request, then maps the union result's typename to a
 * success carrying the friend id or to a failure whose code marks the error kind: -6101 request,
 * -6102 validation, -6104 target, -6113 limit, -6114 permission. An ApolloException from either
 * stage becomes an error result: -7 for network exceptions and -1 otherwise.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.FriendRequestMutation
import com.netflix.nfgsdk.internal.graphql.data.type.FriendLimitError
import com.netflix.nfgsdk.internal.graphql.data.type.FriendPermissionError
import com.netflix.nfgsdk.internal.graphql.data.type.FriendRequestError
import com.netflix.nfgsdk.internal.graphql.data.type.FriendRequestInput
import com.netflix.nfgsdk.internal.graphql.data.type.FriendRequestSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.FriendRequestTargetError
import com.netflix.nfgsdk.internal.graphql.data.type.FriendValidationError

class FriendRequestCall(
    private val client: GraphQlClient,
    private val targetId: String
) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        // Request failures return at once, so the parsing block below runs only with a response in
        // hand.
        val response = try {
            client.execute(
                FriendRequestMutation(
                    FriendRequestInput(targetId)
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
            // Reading the response may throw ApolloException as well, and the outer catch gives it
            // the same codes as a failed request.
            val data = response.a().result()
            // An absent result is reported as error -1 through NetflixResult directly.
            if (data == null) {
                return NetflixResult.withError(
                    -1,
                    "Empty response from server"
                )
            }
            // The result is a union; its __typename selects the outcome.
            return when (data.typename()) {
                FriendRequestSuccess.type().a() -> {
                    // Missing success data or a missing friend id gives failure -1, so success
                    // results never hold a null id.
                    data.onSuccess()?.friendId()?.let {
                        SocialOperationResults.success(it)
                    }
                        ?: SocialOperationResults.failure(-1, "Null friends id response from server")
                }

                // Each message comes from the fragment that matches the typename and may be null.
                FriendRequestError.type().a() ->
                    SocialOperationResults.failure(-6101, data.onRequestError()?.message())

                FriendValidationError.type().a() ->
                    SocialOperationResults.failure(-6102, data.onValidationError()?.message())

                FriendRequestTargetError.type().a() ->
                    SocialOperationResults.failure(-6104, data.onTargetError()?.message())

                FriendLimitError.type().a() ->
                    SocialOperationResults.failure(-6113, data.onLimitError()?.message())

                FriendPermissionError.type().a() ->
                    SocialOperationResults.failure(-6114, data.onPermissionError()?.message())

                else ->
                    SocialOperationResults.failure(-6104, "unknown error response from server")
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
