/*
 * Converts GraphQL leaderboard responses into LeaderboardResult values through two levels of
 * type-name dispatch. mapResult and mapDataResult both go through mapByType, which checks an outer
 * type name and runs the supplied lambda only for FetchLatestRequest. In mapResult, that lambda
 * dispatches again on an inner type name in resultForType; in mapDataResult, it builds data
 * directly. buildResult and buildUnits copy the reader fields and matching units into
 * LeaderboardData. The companion holds no state beyond the log tag.
 */
package com.netflix.nfgsdk.internal.leaderboard.remote

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.sdk.leaderboard.LeaderboardEntry
import com.netflix.games.sdk.leaderboard.LeaderboardError
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.fragment.ResultData
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorRequest
import com.netflix.nfgsdk.internal.graphql.data.type.EventsReaderRequest
import com.netflix.nfgsdk.internal.graphql.data.type.FetchLatestRequest
import com.netflix.nfgsdk.internal.graphql.data.type.FileWriterRequest
import com.netflix.nfgsdk.internal.graphql.data.type.FlightRecorderReaderRequest
import com.netflix.nfgsdk.internal.graphql.data.type.MetricsReaderRequest
import com.netflix.nfgsdk.internal.graphql.data.type.SeekCapabilityRequest
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardData
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardResult
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardUnit

class LeaderboardResultMapper {
    companion object {
        private const val TAG = "nf_leaderboard_utils"

        /**
         * Only MetricsReaderRequest produces data; the three other known names each map to one
         * fixed error status, and any other name is logged.
         */
        private fun resultForType(
            typeName: String?,
            resultData: ResultData?,
            requestId: String?
        ): LeaderboardResult =
            when (typeName) {
                MetricsReaderRequest.type.a() -> buildResult(resultData, requestId)
                FlightRecorderReaderRequest.type.a() -> {
                    LeaderboardResult(
                        LeaderboardError.ERROR_ENTRY_NOT_FOUND,
                        requestId
                    )
                }
                EventsReaderRequest.type.a() -> {
                    LeaderboardResult(
                        LeaderboardError.ERROR_LEADERBOARD_NON_RECURRING,
                        requestId
                    )
                }
                FileWriterRequest.type.a() -> {
                    LeaderboardResult(
                        LeaderboardError.ERROR_VERSION_NOT_FOUND,
                        requestId
                    )
                }
                else -> {
                    Log.error(
                        TAG,
                        "Unknown typename: $typeName"
                    )
                    // Unlike every other branch in this class, this one returns no request id.
                    LeaderboardResult(LeaderboardError.ERROR_UNKNOWN, null)
                }
            }

        /**
         * resultFunc runs lazily and only for the FetchLatestRequest name, so no data is built for
         * ErrorRequest or an unrecognised outer type.
         */
        private fun mapByType(
            typeName: String?,
            requestId: String?,
            resultFunc: () -> LeaderboardResult
        ): LeaderboardResult {
            return try {
                val result =
                    when (typeName) {
                        FetchLatestRequest.type.a() -> {
                            resultFunc.invoke()
                        }
                        ErrorRequest.type.a() -> {
                            LeaderboardResult(
                                LeaderboardError.ERROR_UNKNOWN_LEADERBOARD,
                                requestId
                            )
                        }
                        else -> {
                            Log.error(
                                TAG,
                                "Unknown typename: $typeName"
                            )
                            LeaderboardResult(LeaderboardError.ERROR_UNKNOWN, requestId)
                        }
                    }
                Log.debug(TAG, "result $result")
                result
            } catch (pe: ApolloException) {
                Log.error(
                    TAG,
                    "ApolloException ${pe.localizedMessage}"
                )
                LeaderboardResult(LeaderboardError.ERROR_INTERNAL, requestId)
            }
        }
        /**
         * Picks a status from a thrown error: ERROR_NETWORK for ApolloNetworkException and
         * ERROR_INTERNAL for anything else, though the log line always says ApolloException.
         */
        fun errorCode(e: Throwable): LeaderboardError {
            Log.error(TAG, "ApolloException ${e.localizedMessage}")
            return when (e) {
                is ApolloNetworkException -> {
                    LeaderboardError.ERROR_NETWORK
                }
                else -> {
                    LeaderboardError.ERROR_INTERNAL
                }
            }
        }

        /**
         * Only the first argument is read. For example, 42 gives 42L and 3.9 gives 3L by
         * truncation, a String such as "7" throws, and an empty call throws NoSuchElementException
         * from first().
         */
        fun toLong(vararg values: Any): Long {
            return (values.first() as? Number)?.toLong() ?: throw Exception("not a number")
        }

        /**
         * The first parameter is passed to mapByType as the outer type name, and requestId2 is the
         * id carried into the results.
         */
        fun mapResult(
            requestId: String?,
            typeName: String?,
            resultData: ResultData?,
            requestId2: String?
        ): LeaderboardResult =
            mapByType(requestId, requestId2) { resultForType(typeName, resultData, requestId2) }

        fun mapDataResult(
            typeName: String?,
            resultData: ResultData?,
            requestId2: String?
        ): LeaderboardResult =
            mapByType(typeName, requestId2) { buildResult(resultData, requestId2) }

        /**
         * The status is OK even when resultData is null; the reader name and kind may then be
         * null, and both flags default to false.
         */
        private fun buildResult(
            resultData: ResultData?,
            requestId2: String?
        ): LeaderboardResult =
            LeaderboardResult(
                LeaderboardError.OK,
                requestId2,
                LeaderboardData(
                    resultData?.payload?.reader?.name,
                    resultData?.payload?.reader?.kind,
                    resultData?.payload?.reader?.isPrimary ?: false,
                    resultData?.payload?.reader?.isFinal ?: false,
                    buildUnits(resultData?.units)
                )
            )

        /**
         * A null list yields an empty list rather than an error.
         */
        private fun buildUnits(units: List<ResultData.Unit>?): List<LeaderboardEntry> {
            if (units == null) {
                return emptyList()
            }
            val leaderboardUnits: MutableList<LeaderboardEntry> = mutableListOf()
            // Units whose item kind differs from SeekCapabilityRequest's type name are dropped,
            // and kept units stay in input order, so three units with one mismatch give two
            // entries.
            units.forEach { unit ->
                if (unit.item.kind == SeekCapabilityRequest.type.a()) {
                    val metricsUnit = unit.item.details
                    leaderboardUnits.add(
                        LeaderboardUnit(
                            metricsUnit.index,
                            metricsUnit.total,
                            toLong(metricsUnit.value),
                            metricsUnit.player.info.name,
                            metricsUnit.player.info.retry?.detail?.value
                        )
                    )
                }
            }
            return leaderboardUnits
        }
    }
}
