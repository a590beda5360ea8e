/*
 * Holds an achievement fragment's data: its name, an optional definition wrapper and a required
 * status wrapper, each carrying __typename and nested fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class Achievement(
  val name: String,
  val definition: Definition?,
  val status: Status,
): Fragment.Data {
  data class Definition(
    val __typename: String,
    val achievementDefinition: AchievementDefinition,
  )

  data class Status(
    val __typename: String,
    val achievementStatus: AchievementStatus,
  )
}
