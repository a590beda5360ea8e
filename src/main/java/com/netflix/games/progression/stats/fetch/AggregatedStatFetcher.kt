/*
 * Fetches one aggregated stat by running a GraphQL query and turns the reply into a StatResult,
 * which pairs either the stat or an error code with a message built from the response. The
 * response's code picks the branch. One matching value yields the stat's name and value, two
 * others map to fixed error codes, and anything else gives -1. Apollo exceptions are caught, not
 * thrown: network failures give -7, and other failures check any recorded response errors for an
 * UNAVAILABLE type.
 */
package com.netflix.games.progression.stats.fetch

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.StatResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.AggregatedStatQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorTypes
import com.netflix.nfgsdk.internal.graphql.data.type.MutationTypes
import com.netflix.nfgsdk.internal.graphql.data.type.QueryTypes
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLResponses
import kotlinx.coroutines.runBlocking

class AggregatedStatFetcher(val userAgent: UserAgent) {
    /**
     * runBlocking blocks the calling thread until the query and the mapping finish; the key is
     * passed unchanged to the repository call.
     */
    fun fetchAggregatedStat(statName: String, key: String): StatResult<AggregatedStat> =
        runBlocking {
        // Declared outside the try so the catch branches can still read whatever response was
        // assigned before an exception.
        var responseMeta: ApolloResponse<*>? = null
        return@runBlocking try {
            responseMeta = userAgent.graphQLRepository.execute(
                    AggregatedStatQuery(
                        statName = statName
                    ),
                    key = key
                )

            // A null response, a payload of another type or null metrics all leave statsResult
            // null, so the when falls through to else and returns -1.
            val statsResult = (responseMeta?.a() as? AggregatedStatQuery.Data)?.metrics
            when (statsResult?.code) {
                QueryTypes.Companion.aggregatedStat.a() -> {
                    val aggStats = statsResult!!.stats.aggregated
                    // A matching code with no aggregated entry still fails, reported as -1 with
                    // the text "Invalid response from server".
                    aggStats?.let {
                        StatResult(
                            NetflixResult.withData(
                                AggregatedStat(
                                    name = it.name, value = it.value
                                )
                            ),
                            GraphQLResponses.messageOf(responseMeta)
                        )
                    } ?: StatResult(
                        NetflixResult.withError(
                            code = -1, message = "Invalid response from server"
                        ), GraphQLResponses.messageOf(responseMeta)
                    )
                }

                // Each of these two codes maps to its own SDK error code, -3001 or -3002, and
                // still carries the server message.
                MutationTypes.Companion.statType.a() -> StatResult(NetflixResult.withError(code = -3001),
                    GraphQLResponses.messageOf(responseMeta)
                )

                ErrorTypes.Variant.statType.a() -> StatResult(NetflixResult.withError(code = -3002),
                    GraphQLResponses.messageOf(responseMeta)
                )

                else -> StatResult(
                    NetflixResult.withError(
                        code = -1
                    ), GraphQLResponses.messageOf(responseMeta)
                )
            }
        } catch (apolloEx: ApolloException) {
            // Only ApolloException and its subtypes are caught here; any other throwable
            // propagates out of runBlocking to the caller.
            when (apolloEx) {
                is ApolloNetworkException -> StatResult(
                    NetflixResult.withError(code = -7),
                    responseMeta?.let { GraphQLResponses.messageOf(it) }
                )

                else -> {
                    when {
                        // For example, if errors holds two entries and only the second has
                        // errorType "UNAVAILABLE", firstOrNull finds that entry and the result is
                        // -8; with no such entry the fallback below gives -1.
                        responseMeta != null && responseMeta.hasErrors() -> {
                            // An error flagged UNAVAILABLE by the server is reported as -8
                            val unavailable = responseMeta.errors?.firstOrNull { error ->
                                error.a()?.get("errorType") == "UNAVAILABLE"
                            }
                            val unavailableResult = unavailable?.let {
                                StatResult(
                                    NetflixResult.withError(code = -8),
                                    GraphQLResponses.messageOf(responseMeta)
                                )
                            }
                            // Both branches attach the message from the same response, so only the
                            // error code differs between them.
                            unavailableResult ?: StatResult(
                                NetflixResult.withError(
                                    -1
                                ), responseMeta.let { GraphQLResponses.messageOf(it) }
                            )
                        }

                        else -> StatResult(
                            NetflixResult.withError(
                                code = -1
                            ), responseMeta?.let { GraphQLResponses.messageOf(it) }
                        )
                    }
                }
            }
        }
    }
}
