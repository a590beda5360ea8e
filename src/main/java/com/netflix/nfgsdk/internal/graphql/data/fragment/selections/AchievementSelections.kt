/*
 * Describes which achievement fields a GraphQL response reader pulls, and the set depends on the
 * returned type. __typename is always read. Unlocked entries then add their unlock timestamps, and
 * locked entries add the hidden flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selections for an achievement, split by its unlocked and locked variants. */
object AchievementSelections  {
  /**
   * Read only when __typename is NGPAchievement_Unlocked; unlockedAt must be present, while
   * markedReadAt may be null.
   */
  private val unlockedFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("unlockedAt", DateTime.type.notNull()).build(),
      CompiledField.Builder("markedReadAt", DateTime.type).build()
  )

  /**
   * Read only when __typename is NGPAchievement_Locked.
   */
  private val hiddenFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("isHidden", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * Declared after the two private lists because object properties initialize in source order, so
   * both lists already hold values here; a typename matching neither fragment yields only
   * __typename.
   */
  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPAchievement_Unlocked", listOf("NGPAchievement_Unlocked")).selections(unlockedFields).build(),
      CompiledFragment.Builder("NGPAchievement_Locked", listOf("NGPAchievement_Locked")).selections(hiddenFields).build()
  )
}
