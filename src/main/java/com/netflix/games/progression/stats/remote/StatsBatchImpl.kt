/*
 * Submits a batch of stats to the server as one GraphQL mutation and turns the reply into one
 * result per stat. The mutation is built once, at construction, from each stat's name, value and
 * category. fetchResults then runs it, blocking the calling thread, and maps each returned item
 * back to the stat at the same index. A failure of the whole call raises StatsException with a
 * code. Per-stat outcomes, such as an unknown or archived name, come back as error results in the
 * list.
 */
package com.netflix.games.progression.stats.remote

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.UserResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.StatsUtil
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.client.request.priority.RequestPriority
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.StatArchived
import com.netflix.nfgsdk.internal.graphql.data.type.StatInput
import com.netflix.nfgsdk.internal.graphql.data.type.StatNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.StatSubmissionSuccess
import com.netflix.nfgsdk.internal.graphql.impl.responseUserId
import kotlinx.coroutines.runBlocking

class StatsBatchImpl(
    private val userAgent: UserAgent,
    private val stats: List<Stat>,
    private val userId: String?
) : StatsBatch {

    val request: SubmitStatsBatchMutation

    /**
     * Values are narrowed from Long to Int here, so a value outside Int range wraps instead of
     * failing.
     */
    private val statInputs: List<StatInput> = stats.map { StatInput(it.name, it.value.toInt(), it.category) }

    init {
        request = SubmitStatsBatchMutation(statInputs)
    }

    override fun fetchResults(): List<UserResult<SubmitStatRecordResult>> {
        // runBlocking lets the suspending GraphQL call be awaited from this synchronous method, so
        // the caller's thread waits for the response or exception.
        return runBlocking {
            Log.d(TAG, "executing SubmitStatsBatchRequest")
            stats.forEach { Log.d(TAG, it.toString()) }

            var apolloResponse: ApolloResponse<SubmitStatsBatchMutation.Data>? = null
            try {
                // The first stat's category is sent for the whole batch, and first() throws
                // NoSuchElementException on an empty batch. apolloResponse is assigned before
                // dataOrThrow, so its errors can still be read in the catch.
                apolloResponse = userAgent.getGraphQLRepository()
                    .execute(
                        request,
                        RequestPriority.NORMAL,
                        userId,
                        category = statInputs.first().category
                    )

                val items = apolloResponse.dataOrThrow().items
                return@runBlocking parseResults(items, apolloResponse.responseUserId())
            } catch (e: ApolloException) {
                Log.e(TAG, "ApolloException " + e.localizedMessage)
                // A network failure gives -7. Otherwise, any response error whose extensions mark
                // errorType UNAVAILABLE gives -8, and anything else gives -1. If execute itself
                // throws, apolloResponse stays null and the code is -1.
                val errorCode: Int = if (e is ApolloNetworkException) {
                    -7
                } else {
                    val hasUnavailableError = apolloResponse?.errors?.any {
                        it.extensions?.get("errorType") == "UNAVAILABLE"
                    } ?: false
                    if (hasUnavailableError) -8 else -1
                }
                throw StatsException(errorCode, "SubmitStatsBatchRequest threw an exception", e)
            }
        }
    }

    private fun parseResults(
        items: List<SubmitStatsBatchMutation.StatResult>?,
        userId: String?
    ): List<UserResult<SubmitStatRecordResult>> {
        // Without a matching item list, results can't be paired with stats by index, so every stat
        // gets the same -1 error. For example, 3 stats and 2 items yield three -1 results.
        if (items == null || items.size != stats.size) {
            val resultListSize = items?.size
            Log.e(TAG, "Result list size $resultListSize does not match input list size ${stats.size}")
            return StatsUtil.toResults(-1, stats, userId)
        }

        // items is same size as stats so results are in same order
        val list = mutableListOf<UserResult<SubmitStatRecordResult>>()
        for (i in 0 until stats.size) {
            val item = items[i]
            val result: NetflixResult<SubmitStatRecordResult> =
                when (val typename = item.typeName) {
                    StatSubmissionSuccess.type.name -> {
                        val singleStatSubmission = item.fragment
                        val statSummary = singleStatSubmission.statSummary
                        // A success without a summary still succeeds, with a null aggregated stat.
                        val aggregatedStat: AggregatedStat? =
                            statSummary?.let { AggregatedStat(it.total, it.count) }
                        NetflixResult.withData(
                            SubmitStatRecordResult(
                                StatsUtil.toStatRecord(stats[i]),
                                aggregatedStat
                            )
                        )
                    }

                    // The -3001 and -3003 errors put the stat's name in the message.
                    StatNotFound.type.name -> {
                        NetflixResult.withError(-3001, "Stat name \"" + stats[i].name + "\" not found")
                    }

                    StatArchived.type.name -> {
                        NetflixResult.withError(
                            -3003,
                            "Stat name \"" + stats[i].name + "\" has been archived"
                        )
                    }

                    else -> {
                        Log.e(TAG, "Unknown typename: $typename")
                        NetflixResult.withError(
                            -1,
                            "Unknown typename in response when submitting stat record {\"" + stats[i].name + "\", " + stats[i].value + "}"
                        )
                    }
                }
            // Each result is tagged with the user id read from the response, not the one given to
            // the constructor.
            list.add(UserResult<SubmitStatRecordResult>(result, userId))
        }
        return list
    }

    companion object {
        private const val TAG: String = "nf_SubmitStatBatchRequest"
    }
}
