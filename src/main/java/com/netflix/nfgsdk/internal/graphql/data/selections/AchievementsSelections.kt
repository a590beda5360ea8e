/*
 * Describes the response shape expected for the achievements request: a non-null list of non-null
 * achievement objects, each read through a shared fragment. Properties are built inner list first,
 * because object properties initialize top to bottom and a wrapper declared earlier would capture
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AchievementFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementType

/**
 * Compiled selections for the ngpAchievements field.
 */
object AchievementsSelections {
  /**
   * __typename is read first so the fragment's selections apply only to objects whose type is
   * NGPAchievement.
   */
  private val achievementFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPAchievement", listOf(
      "NGPAchievement"
      )).selections(AchievementFragmentSelections.selections).build()
  )

  private val ngpAchievementsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpAchievements", AchievementType.type.notNull().list().notNull()).selections(achievementFields).build()
  )

  @JvmStatic
  val achievements: List<CompiledSelection>
    get() = ngpAchievementsFields
}
