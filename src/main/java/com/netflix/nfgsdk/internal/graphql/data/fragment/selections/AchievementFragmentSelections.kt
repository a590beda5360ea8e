/*
 * Builds the compiled selection tree for an achievement, made of its name, an optional definition
 * and a status. Definition and status each select __typename plus a type-conditioned fragment,
 * whose fields come from EntityFields.achievementFields and AchievementSelections.fields. Object
 * vals initialize in declaration order, so definitionFields and statusFields already exist when
 * fields reads them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementDefinitionType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievementStatusType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

public object AchievementFragmentSelections {
  /**
   * The definition fragment matches exactly one concrete type.
   */
  private val definitionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPAchievement_Definition", listOf("NGPAchievement_Definition")).selections(EntityFields.achievementFields).build()
  )

  /**
   * Status is abstract, and the fragment covers both Unlocked and Locked. Either state therefore
   * carries the same status selections.
   */
  private val statusFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPAchievement_Status", listOf("NGPAchievement_Unlocked",
        "NGPAchievement_Locked")).selections(AchievementSelections.fields).build()
  )

  /**
   * status is non-null while definition is nullable. An achievement may arrive without its
   * definition, but never without its status.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("definition", AchievementDefinitionType.type).selections(definitionFields).build(),
    CompiledField.Builder("status", NGPAchievementStatusType.type.notNull()).selections(statusFields).build()
  )

  /**
   * The getter hands back the same read-only list on every call, not a copy.
   */
  public val selections: List<CompiledSelection>
    get() = fields
}
