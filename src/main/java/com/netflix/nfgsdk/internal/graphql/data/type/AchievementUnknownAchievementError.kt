/*
 * Companion constant describing a GraphQL object type for an unknown-achievement error, declaring
 * no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementUnknownAchievementError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAchievement_UnknownAchievementError").build()
  }
}
