/*
 * Declares the GraphQL union NGPLeaderboard_EntryOutcome, whose value is either an entry result or
 * an entry error.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPLeaderboardEntryOutcomeType {
  companion object Provider {
    val type: UnionType = UnionType("NGPLeaderboard_EntryOutcome", LeaderboardEntryResultType.type, LeaderboardEntryErrorType.type)
  }
}
