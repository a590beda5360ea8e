/*
 * Fetches the current player's entry on one leaderboard and maps the GraphQL reply into an
 * EntryResult. fetchPlayerEntry runs a CurrentPlayerEntryQuery for the entry key, passing the list
 * id as the leaderboard id. It then hands the leaderboard and the response's request id to
 * toResult. toResult checks two typenames in turn, first the leaderboard's and then the nested
 * entry's, and each combination maps to one LeaderboardStatus; only a recognised entry that has
 * details yields OK.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.api.leaderboard.LeaderboardResults
import com.netflix.games.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.EntryNotFoundType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownLeaderboardType
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntry

class PlayerEntryFetcher(
    private val listId: String,
    private val entryKey: String,
    private val userAgent: UserAgent
) {
    private val logTag = "nf_leaderboard_RequestCurrentPlayerEntry"

    suspend fun fetchPlayerEntry(): LeaderboardResults.EntryResult {
        val query = CurrentPlayerEntryQuery(entryKey)
        val response = userAgent.graphQLRepository.query(query, leaderboardId = listId)
        return toResult(response.a().leaderboard(), com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils.requestId(response))
    }

    /**
     * Transform the GraphQL response into a Result object; an ApolloException
     * results in ERROR_INTERNAL
     */
    private fun toResult(
        leaderboard: CurrentPlayerEntryQuery.Leaderboard?,
        requestId: String
    ): LeaderboardResults.EntryResult {

        try {
            val typeName = leaderboard?.typename()
            // The nested entry is inspected only for the LeaderboardType typename; the entry's own
            // typename then chooses between a found entry, a not-found status, or an unrecognised
            // type.
            if (typeName == LeaderboardType.type().a()) {
                val data = leaderboard?.currentPlayerEntry()?.entry()
                val entryType = data?.typename()
                if (entryType == LeaderboardEntryType.type().a()) {
                    val entry = data?.entryDetails()
                    // A matching entry typename without entryDetails is still treated as an error
                    // and reported as ERROR_UNKNOWN, with no log line.
                    return if (entry != null) {
                        // Score and rank are copied as given, the timestamp is parsed by
                        // LeaderboardParser, the handle comes from the player profile, and the
                        // avatar URL is null when the avatar or its image is absent.
                        LeaderboardResults.EntryResult(
                            LeaderboardEntry(
                                entry.score(),
                                entry.rank(),
                                LeaderboardParser.parseTimestamp(entry.timestamp()),
                                entry.player().playerProfile().handle(),
                                entry.player().playerProfile().avatar()?.image()?.url()
                            ),
                            LeaderboardStatus.OK,
                            requestId
                        )
                    } else {
                        LeaderboardResults.EntryResult(
                            null,
                            LeaderboardStatus.ERROR_UNKNOWN,
                            requestId
                        )
                    }
                } else if (entryType == EntryNotFoundType.type().a()) {
                    // A missing player entry gets its own status, so callers can tell a player
                    // with no entry apart from a failed or malformed lookup.
                    return LeaderboardResults.EntryResult(
                        null,
                        LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
                        requestId
                    )
                } else {
                    Log.error(logTag, "Unknown typename: $entryType")
                    return LeaderboardResults.EntryResult(null, LeaderboardStatus.ERROR_UNKNOWN, requestId)
                }
            } else if (typeName == UnknownLeaderboardType.type().a()) {
                // The leaderboard itself was not recognised, so the entry is never examined.
                return LeaderboardResults.EntryResult(
                    null,
                    LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                    requestId
                )
            } else {
                Log.error(logTag, "Unknown typename: $typeName")
                return LeaderboardResults.EntryResult(null, LeaderboardStatus.ERROR_UNKNOWN, requestId)
            }
        } catch (e: ApolloException) {
            // Unlike LeaderboardInfoFetcher, this fetcher keeps the request id in the
            // ERROR_INTERNAL result.
            Log.error(logTag, "ApolloException " + e.localizedMessage)
            return LeaderboardResults.EntryResult(null, LeaderboardStatus.ERROR_INTERNAL, requestId)
        }
    }
}
