/*
 * Declares the GraphQL union NGPAchievement_Status, whose members are the two types passed after
 * its name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPAchievementStatusType {
  companion object Provider {
    val type: UnionType = UnionType("NGPAchievement_Status", AchievementUnlockedMetric.metric, NGPAchievement_Locked.type)
  }
}
