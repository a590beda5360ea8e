/*
 * Holds the Apollo descriptor for GraphQL object type NGPLeaderboard_RecurringState, built once
 * and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LeaderboardRecurringStateMetric {
  public companion object Shortcut {
    public val metric: ObjectType = ObjectType.Builder("NGPLeaderboard_RecurringState").build()
  }
}
