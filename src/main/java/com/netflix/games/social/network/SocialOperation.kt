/*
 * Runs a friends-id GraphQL query built from the given query string and turns the outcome into a
 * NetflixResult. An ApolloException thrown while executing or while reading the response becomes
 * error -7 if it is an ApolloNetworkException and -1 otherwise, with its localized message. If
 * there is no result the code is -1; otherwise the result's __typename picks the outcome: a
 * success carrying the friend ids, or an error whose code matches the error type's number, with
 * -6201 for any type name not listed.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.FriendsIdQuery
import com.netflix.nfgsdk.internal.graphql.data.type.FriendsIdInput
import com.netflix.nfgsdk.internal.graphql.data.type.FriendsIdSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.SocialError6202
import com.netflix.nfgsdk.internal.graphql.data.type.SocialError6204
import com.netflix.nfgsdk.internal.graphql.data.type.SocialError6205

internal class SocialOperation(
    private val client: GraphQLClient,
    private val query: String
) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        // lateinit is never read unassigned, because the catch below returns, so the second try
        // only runs after the assignment succeeded.
        lateinit var response: e_2<FriendsIdQuery.Data>
        try {
            val connectionsQuery = FriendsIdQuery(FriendsIdInput(query))
            response = client.execute(connectionsQuery)
        } catch (exception: ApolloException) {
            // Example: a network failure yields -7 with its localized message, while any other
            // ApolloException, such as a parse failure, yields -1.
            val errorCode = if (exception is ApolloNetworkException) -7
            else -1
            return NetflixResult.withError(errorCode, exception.localizedMessage)
        }
        // Reading the response can also throw ApolloException, so this block maps it to the same
        // codes as the execute failure above.
        return try {
            val data = response.a().result
            if (data == null) {
                return NetflixResult.withError(-1, "Empty response from server")
            }
            // The response type name decides which result is returned
            when (data.__typename) {
                FriendsIdSuccess.type.a() -> {
                    // A success type whose friendsId is null is reported as error -1, not as an
                    // empty success.
                    val friendsIds = data.onFriendsIdSuccess?.friendsId
                    if (friendsIds != null)
                        SocialResultFactory.success(friendsIds)
                    else
                        SocialResultFactory
                            .error(-1, "Null friends id response from server")
                }
                // The message is passed as nullable, so if the matching fragment is absent the
                // error carries a null message.
                SocialError6202.type.a() -> {
                    SocialResultFactory
                        .error(-6202, data.onSocialError6202?.message)
                }
                SocialError6204.type.a() -> {
                    SocialResultFactory
                        .error(-6204, data.onSocialError6204?.message)
                }
                SocialError6205.type.a() -> {
                    SocialResultFactory
                        .error(-6205, data.onSocialError6205?.message)
                }
                else -> {
                    SocialResultFactory
                        .error(-6201, "unknown error response from server")
                }
            }
        } catch (exception: ApolloException) {
            val errorCode = if (exception is ApolloNetworkException) -7
            else -1
            NetflixResult.withError(errorCode, exception.localizedMessage)
        }
    }
}
