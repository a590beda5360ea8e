/*
 * Describes the entities field of a section, which takes three arguments from operation variables
 * and reads the result as an entity connection when its __typename matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesResponse
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.ShouldEnablePlayerAttribution

/** Compiled selections for a section's entities, paged by cursor. */
object SectionEntitiesSelections  {
  /**
   * __typename is read so the single-type fragment can be matched: when it is
   * PinotEntityConnection, the full EntityConnectionSelections structure is read, and otherwise
   * only the typename is.
   */
  private val connectionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PinotEntityConnection", listOf("PinotEntityConnection")).selections(EntityConnectionSelections.fields).build()
  )

  /**
   * Each argument is bound to a variable (entityCursor, cols and sectionVersion), so an operation
   * that includes this selection must declare all three; their values are substituted when the
   * operation runs.
   */
  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("entities", GetPlayerIdentitiesResponse.CompositeMetrics()).arguments(listOf(
          CompiledArgument.Builder(ShouldEnablePlayerAttribution.Companion.entitiesEntityCursor).value(CompiledVariable("entityCursor")).build(),
          CompiledArgument.Builder(ShouldEnablePlayerAttribution.Companion.entitiesCols).value(CompiledVariable("cols")).build(),
          CompiledArgument.Builder(ShouldEnablePlayerAttribution.Companion.entitiesSectionVersion).value(CompiledVariable("sectionVersion")).build()
      )).selections(connectionFields).build()
  )
}
