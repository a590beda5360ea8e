/*
 * Runs the aggregated-stat GraphQL query for the current profile and turns the answer into a
 * result envelope. The result type depends on which branch of the response outcome is present.
 */
package com.netflix.games.progression.stats.results

import com.netflix.games.NetflixResult
import com.netflix.games.ResultEnvelope
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery

/**
 * Fetches a stat's aggregated value from the server for the current profile.
 */
internal class AggregatedStatFetcher(private val userAgent: UserAgent) {
    /**
     * -3001: the server knows no such stat; -3002: the stat has no value yet; -1: any other answer.
     * Network failures are thrown.
     */
    suspend fun fetch(statName: String, requestUuid: String): ResultEnvelope<AggregatedStat> {
        // The request id is sent with the query, so the server's answer can be matched to the
        // reporter's events.
        val response = userAgent.graphQLRepository.query(
            GetAggregatedStatValueQuery(statName),
            userAgent.currentProfileGuid,
            requestUuid,
        )
        // A missing data object or outcome leaves outcome null, which falls through to the generic
        // -1 branch.
        val outcome = response.data?.ngpStat_aggregatedStatValue?.aggregatedStatOutcome
        val success = outcome?.onNGPStat_StatValueSuccess
        val result: NetflixResult<AggregatedStat> = when {
            // Success is checked first, so a success outcome wins even when the response also
            // lists errors.
            success != null -> NetflixResult.withData(AggregatedStat(success.statDefinitionName, success.aggregatedStatValueAsInt))
            outcome?.onNGPStat_UnknownStatDefinitionError != null -> NetflixResult.withError(-3001, "Stat name \"$statName\" not found")
            // A server error message is used only in the last branch. With no errors, the message
            // is "Invalid response from server".
            outcome?.onNGPStat_StatValueNotFoundError != null -> NetflixResult.withError(-3002, "Stat \"$statName\" has no value")
            else -> NetflixResult.withError(-1, response.errors?.firstOrNull()?.message ?: "Invalid response from server")
        }
        // The envelope's second field joins every error message with ", ". It is null when the
        // response has no error list.
        return ResultEnvelope(result, response.errors?.joinToString { it.message })
    }
}
