/*
 * Fetches the calling player's own entry on one leaderboard through the GraphQL repository and
 * turns the reply into a CurrentPlayerEntryResult. fetch builds the query from the leaderboard id,
 * sends it under the session id, and hands the leaderboard field plus the response extras to
 * parse. parse picks a status from the typename of the leaderboard and then from that of the
 * entry, and fills a PlayerEntry only in the success case. Every result, success or failure,
 * carries the same extras string.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.core.leaderboards.LeaderboardResults
import com.netflix.games.core.leaderboards.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.nfgsdk.internal.leaderboard.model.PlayerEntry

/**
 * Each instance is bound to one session and one leaderboard, and fetch takes no arguments, so
 * another leaderboard needs a new fetcher.
 */
class CurrentPlayerEntryFetcher(
    private val sessionId: String,
    private val leaderboardId: String,
    private val userAgent: UserAgent
) {

    private val logTag = "nf_leaderboard_RequestCurrentPlayerEntry"

    suspend fun fetch(): LeaderboardResults.CurrentPlayerEntryResult {

        val request = CurrentPlayerEntryQuery(leaderboardId)
        // This call sits outside the try block in parse, so an exception it throws reaches the
        // caller of fetch and is not turned into ERROR_INTERNAL.
        val response = userAgent.getGraphQLRepository().query(request, sessionId = sessionId)

        // Extras are taken from the whole response before parsing, so the error paths below still
        // return them.
        return parse(
            (response.a() as CurrentPlayerEntryQuery.Data).leaderboard(),
            ResponseUtils.extras(response)
        )
    }

    private fun parse(
        data: CurrentPlayerEntryQuery.LeaderboardResult?,
        extras: String
    ): LeaderboardResults.CurrentPlayerEntryResult {
        try {
            // Dispatch on the typename of the leaderboard result, then on that of the player's entry.
            when (data?.typename()) {
                Leaderboard.type().a() -> {

                    // data!! holds here because data's typename has just matched. A missing
                    // onLeaderboard or entry gives a null typename, which falls to the else branch
                    // below.
                    return when (data!!.onLeaderboard()?.currentPlayerEntry()?.typename()) {

                        LeaderboardEntry.type().a() -> {

                            // The typename can name LeaderboardEntry while the fragment is absent.
                            // That case reports ERROR_UNKNOWN rather than a partly filled entry.
                            if (data.onLeaderboard()?.currentPlayerEntry()?.onLeaderboardEntry() != null) {

                                // Rank and score are copied as returned, and timeChanged is
                                // converted by LeaderboardResponseMapper.toTimestamp. The avatar
                                // URL is null when the profile has no avatar or image, while the
                                // display name is read with no null check.
                                LeaderboardResults.CurrentPlayerEntryResult(
                                    PlayerEntry(
                                        rank = data.onLeaderboard()?.currentPlayerEntry()?.onLeaderboardEntry()!!.rank(),
                                        score = data.onLeaderboard()?.currentPlayerEntry()?.onLeaderboardEntry()!!.score(),
                                        timeChanged = LeaderboardResponseMapper.toTimestamp(data.onLeaderboard()?.currentPlayerEntry()?.onLeaderboardEntry()!!.timeChanged()),
                                        memberDisplayName = data.onLeaderboard()?.currentPlayerEntry()?.onLeaderboardEntry()!!.member().playerProfile().displayName(),
                                        memberAvatarUrl = data.onLeaderboard()?.currentPlayerEntry()?.onLeaderboardEntry()!!.member().playerProfile().avatar()?.image()?.url()
                                    ),
                                    LeaderboardStatus.OK,
                                    extras
                                )
                            } else {

                                LeaderboardResults.CurrentPlayerEntryResult(
                                    null,
                                    LeaderboardStatus.ERROR_UNKNOWN,
                                    extras
                                )
                            }
                        }

                        // The LeaderboardEntryNotFound case maps to ERROR_ENTRY_NOT_FOUND, which
                        // is kept distinct from ERROR_UNKNOWN_LEADERBOARD below.
                        LeaderboardEntryNotFound.type().a() -> {

                            LeaderboardResults.CurrentPlayerEntryResult(
                                null,
                                LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
                                extras
                            )
                        }

                        else -> {

                            Log.error(
                                logTag,
                                "Unknown typename: ${data.onLeaderboard()?.currentPlayerEntry()?.typename()}"
                            )

                            LeaderboardResults.CurrentPlayerEntryResult(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN,
                                extras
                            )
                        }
                    }
                }

                LeaderboardNotFound.type().a() -> {

                    return LeaderboardResults.CurrentPlayerEntryResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                        extras
                    )
                }

                else -> {

                    // This branch is also reached when data itself is null, for example with no
                    // leaderboard in the response. In that case the log reads "Unknown typename:
                    // null".
                    Log.error(logTag, "Unknown typename: ${data?.typename()}")

                    return LeaderboardResults.CurrentPlayerEntryResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        extras
                    )
                }
            }
        } catch (e: ApolloException) {

            // ApolloException maps to ERROR_INTERNAL, with the extras still attached. Other
            // exception types are not caught.
            Log.error(logTag, "ApolloException ${e.localizedMessage}")

            return LeaderboardResults.CurrentPlayerEntryResult(
                null,
                LeaderboardStatus.ERROR_INTERNAL,
                extras
            )
        }
    }
}
