/*
 * Submits one social operation by id and maps the server's typed reply to a NetflixResult. The
 * request is built inside run on each call, so the runner keeps no state beyond its client and id.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.OperationReader
import com.netflix.nfgsdk.internal.graphql.data.type.OperationInput
import com.netflix.nfgsdk.internal.graphql.data.type.SocialOperationError
import com.netflix.nfgsdk.internal.graphql.data.type.SocialOperationRejected
import com.netflix.nfgsdk.internal.graphql.data.type.SocialOperationSuccess

class SocialOperationRunner(
    private val client: GraphQLClient,
    private val id: String,
) {
    suspend fun run(): NetflixResult<SocialOperationResult> {
        return try {
            val query = OperationReader(OperationInput(id))
            val response = client.mutate(query)
            // A missing result is reported as an error before any type is checked.
            val data = response.dataOrThrow().result ?: return NetflixResult.withError(-1, "Empty response from server")
            // Success yields the returned id, and rejection maps to -6103. Error and any
            // unrecognised type both map to -6109; for example, an unknown type name gives -6109
            // with a fixed message.
            when (data.type) {
                SocialOperationSuccess.type.name -> {
                    data.valid?.id?.let { SocialOperationResults.success(it) }
                        ?: return SocialOperationResults.failure(-1, "Null friends id response from server")
                }
                SocialOperationRejected.type.name -> {
                    SocialOperationResults.failure(-6103, data.error?.message)
                }
                SocialOperationError.type.name -> {
                    SocialOperationResults.failure(-6109, data.detail?.message)
                }
                else -> {
                    SocialOperationResults.failure(-6109, "unknown error response from server")
                }
            }
        } catch (ex: ApolloException) {
            // Network failures get -7 and every other Apollo failure gets -1; no GraphQL error
            // details are read here.
            val kind = if (ex is ApolloNetworkException) -7 else -1
            NetflixResult.withError(kind, ex.localizedMessage)
        }
    }
}
