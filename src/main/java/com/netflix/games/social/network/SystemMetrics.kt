/*
 * Sends one mutation that sets a setting id together with an HttpStack value, and checks that the
 * server confirms that same id. setId builds the mutation from the constructor values on each call
 * and branches on the returned type name. For every reply it reads, SystemMetricsLogger produces
 * the returned result, and only Apollo exceptions are turned into errors directly here.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.UpdateSettingMutation
import com.netflix.nfgsdk.internal.graphql.data.type.HttpStack
import com.netflix.nfgsdk.internal.graphql.data.type.UpdateSettingError
import com.netflix.nfgsdk.internal.graphql.data.type.UpdateSettingInput
import com.netflix.nfgsdk.internal.graphql.data.type.UpdateSettingSuccess

internal class SystemMetrics(
    private val client: GraphQLClient,
    private val expectedId: String,
    private val stack: HttpStack
) {
    suspend fun setId(): NetflixResult<SocialOperationResult> {
        val logger = SystemMetricsLogger

        return try {
            // dataAssertNoErrors throws for GraphQL errors or missing data, and the catch maps
            // that to -7 for a network exception or -1 otherwise.
            val metric = client
                .mutate(
                    UpdateSettingMutation(
                        UpdateSettingInput(expectedId, stack)
                    )
                )
                .dataAssertNoErrors
                .updateSetting()
            when (metric.typename()) {
                UpdateSettingSuccess.type().name ->
                    metric
                        .onSuccess()
                        ?.settingId()
                        ?.let {
                            // A success counts only if the returned id equals expectedId. A
                            // different or null id is reported as failure -1 even though the
                            // server replied with the success type.
                            if (it == expectedId) {
                                logger.success(it)
                            } else {
                                logger.failure(
                                    -1,
                                    "Success but setting id response from server is different than expected"
                                )
                            }
                        }
                        ?: logger.failure(-1, "Success but setting id response from server is null")

                // A server error and an unknown type both give -6301, and only the error branch
                // passes on the server's message.
                UpdateSettingError.type().name ->
                    logger.failure(-6301, metric.onError()?.message())

                else ->
                    logger.failure(-6301, "unknown error response from server")
            }
        } catch (apolloException: ApolloException) {
            NetflixResult.withError(
                if (apolloException is ApolloNetworkException) -7 else -1,
                apolloException.localizedMessage
            )
        }
    }
}
