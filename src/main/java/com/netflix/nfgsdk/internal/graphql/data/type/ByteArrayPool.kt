/*
 * Defines the Apollo UnionType NGPLeaderboard_Outcome over four member types, with one read from
 * NGPLeaderboardArguments.leaderboardType and one obtained by calling
 * NGPLeaderboard_VersionNotFoundError.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

// Type definition for: NGPLeaderboard_Outcome
class ByteArrayPool {
    companion object Selections {
        val type: UnionType = UnionType("NGPLeaderboard_Outcome",
                NGPLeaderboardArguments.leaderboardType,
                NGPLeaderboard_NotFoundError.type,
                NGPLeaderboard_VersionNotFoundError.type(),
                LeaderboardNonRecurringError.type
        )
    }
}
