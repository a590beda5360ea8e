/*
 * Holds the Apollo ObjectType for the GraphQL type NGPAchievement_Definition, built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementDefinitionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAchievement_Definition").build()
  }
}
