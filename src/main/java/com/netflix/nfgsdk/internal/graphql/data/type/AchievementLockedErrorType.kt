/*
 * Exposes the Apollo ObjectType for NGPAchievement_AchievementLockedError, built with no
 * interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementLockedErrorType {
  companion object {
    val metric: ObjectType = ObjectType.Builder("NGPAchievement_AchievementLockedError").build()
  }
}
