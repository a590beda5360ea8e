/*
 * Runs the authorization-code mutation through the GraphQL repository and turns its answer into a
 * NetflixResult: the success branch gives the code, the error branch gives its description. The
 * listener hears each failed fetch once, after the result is built.
 */
package com.netflix.nfgsdk.internal.authcode

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AuthCodeErrorListener
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * Asks the server for a one-time authorization code for the signed-in player; failures go to the
 * listener as well as into the result (-7 when the network failed, -1 otherwise).
 */
internal class AuthCodeFetcher(private val repository: GraphQLRepository, private val listener: AuthCodeErrorListener) {
    suspend fun fetch(): NetflixResult<String> {
        val result: NetflixResult<String> = try {
            val answer = repository.mutate(NgpVendPlayerAuthorizationCodeMutation()).dataOrThrow().ngpVendPlayerAuthorizationCode
            // If neither branch is present, the result is error -1 with "Invalid response"; an
            // error branch with no description falls back to the same text.
            answer.onNGPVendPlayerAuthorizationCodeSuccess?.let { NetflixResult.withData(it.code) }
                ?: NetflixResult.withError(-1, answer.onNGPVendPlayerAuthorizationCodeError?.description ?: "Invalid response")
        } catch (e: ApolloException) {
            // Only Apollo exceptions are caught here; any other exception, cancellation included,
            // reaches the caller without the listener hearing of it.
            NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.message)
        }
        result.error?.let { listener.onError(it.code, it.message) }
        return result
    }
}
