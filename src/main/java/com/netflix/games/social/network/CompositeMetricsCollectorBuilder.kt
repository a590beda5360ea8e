/*
 * Runs one fixed GraphQL query and returns the item list nested in its result page, or a failed
 * NetflixResult. The query object is created once per instance and reused on every call. Errors
 * map as in the presence fetcher: a transport failure gives -7 or -1, and GraphQL errors in the
 * response are decided by the first error's reason.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.BatteryIntentQuery

/**
 * Runs [BatteryIntentQuery] and returns the items it lists.
 */
internal class CompositeMetricsCollectorBuilder(
    private val client: GraphQLClient
) {
    private val intent = BatteryIntentQuery()

    suspend fun fetchBatteryIntents(): NetflixResult<List<BatteryIntentQuery.Item>> {
        val result = try {
            client.query(intent)
        } catch (e: ApolloException) {
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1,
                e.localizedMessage
            )
        }

        return try {
            // A null result, page or item list falls through to the -1 empty-response error, while
            // an empty list is still returned as data.
            result
                .dataAssertNoErrors
                .result()
                ?.page()
                ?.items()
                ?.let { NetflixResult.withData(it) }
                ?: NetflixResult.withError(-1, "Empty response from server")
        } catch (apolloException: ApolloException) {
            var errorCode = if (apolloException is ApolloNetworkException) -7 else -1
            var errorMessage = apolloException.localizedMessage

            // the first GraphQL error of the response, if any, decides code and message
            result.errors?.let { errors ->
                if (errors.isNotEmpty()) {
                    val error = errors[0]
                    // A size-limit reason gives -2001, and any other first error gives -7 even
                    // when the exception was not a network one.
                    errorCode = if (error.extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        -2001
                    } else {
                        -7
                    }
                    errorMessage = error.message
                }
            }

            NetflixResult.withError(errorCode, errorMessage)
        }
    }

    companion object
}
