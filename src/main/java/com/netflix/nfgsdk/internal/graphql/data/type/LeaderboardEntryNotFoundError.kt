/*
 * Provides the ObjectType NGPLeaderboard_EntryNotFoundError through the companion, built once with
 * no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * NGPLeaderboard_EntryNotFoundError
 */
class LeaderboardEntryNotFoundError {
  companion object Type {
    val type: ObjectType =
        ObjectType.Builder("NGPLeaderboard_EntryNotFoundError").build()
  }
}
