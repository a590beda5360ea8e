/*
 * Sends queued stats as one batched GraphQL mutation and maps the server's answers back onto the
 * stats by position. Only the companion's submit builds an instance, which holds one result
 * envelope per stat, in input order. Failures of the whole batch become StatsException, and a
 * failure for one stat becomes an error result in that stat's envelope.
 */
package com.netflix.games.progression.stats.results

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.ResultEnvelope
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitStatValueAsIntInput
import kotlinx.coroutines.runBlocking

/**
 * Sends a batch of queued stats in one request; the server answers each stat in the batch's order.
 */
internal class StatSubmitter private constructor(val results: List<ResultEnvelope<SubmitStatRecordResult>>) {
    companion object {
        /**
         * Blocks until the server answers. A failure of the whole batch is thrown as a
         * [StatsException]: -7 when the network failed, -8 when the service is unavailable, -1
         * otherwise.
         */
        fun submit(userAgent: UserAgent, stats: List<Stat>, profileGuid: String): StatSubmitter = runBlocking {
            // Each input carries the stat's request id, so each answer can be tied to its queued
            // row.
            val mutation = SubmitStatsBatchMutation(
                stats.map { SubmitStatValueAsIntInput(it.name, it.value.toInt(), it.requestUuid) }
            )
            val response = try {
                // Runs against the given profile, not the current one, so queued stats of another
                // profile go out under their own owner.
                userAgent.graphQLRepository.mutate(mutation, profileGuid = profileGuid)
            } catch (e: ApolloException) {
                // Only Apollo exceptions are mapped here; any other exception passes through
                // unchanged.
                throw StatsException(if (e is ApolloNetworkException) -7 else -1, "SubmitStatsBatch failed", e)
            }
            val outcomes = response.data?.ngpStat_submitStatValuesAsInts
            // Answers are paired with stats by index, so a count mismatch rejects the whole batch.
            // For example, 24 answers for 25 stats throws "answered 24 of 25", and a null list
            // reports "answered null of 25".
            if (outcomes == null || outcomes.size != stats.size) {
                // The batch counts as unavailable when any error's extensions carry errorType
                // "UNAVAILABLE".
                val unavailable = response.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } == true
                throw StatsException(if (unavailable) -8 else -1, "SubmitStatsBatch answered ${outcomes?.size} of ${stats.size}", null)
            }
            // Each envelope carries the stat's request id as its second field.
            StatSubmitter(stats.mapIndexed { index, stat -> ResultEnvelope(resultOf(stat, outcomes[index]), stat.requestUuid) })
        }

        /**
         * The success record takes its name and values from the server's answer; the local stat's
         * name is used only in error messages.
         */
        private fun resultOf(stat: Stat, outcome: SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt): NetflixResult<SubmitStatRecordResult> {
            val success = outcome.statOutcome.onSubmitStatValueAsIntSuccess
            return when {
                success != null -> NetflixResult.withData(
                    SubmitStatRecordResult(
                        StatRecord(success.statDefinitionName, success.statValue),
                        AggregatedStat(success.statDefinitionName, success.aggregatedStatValue),
                    )
                )
                outcome.statOutcome.onUnknownStatDefinitionError != null ->
                    NetflixResult.withError(-3001, "Stat name \"${stat.name}\" not found")
                // An archived stat definition gives -3003, which is kept apart from an unknown
                // name (-3001).
                outcome.statOutcome.onArchivedStatDefinitionError != null ->
                    NetflixResult.withError(-3003, "Stat name \"${stat.name}\" has been archived")
                else -> NetflixResult.withError(-1, "Unknown typename ${outcome.__typename} for stat \"${stat.name}\"")
            }
        }
    }
}
