/*
 * Describes, as Apollo compiled selections, the fields a query asks for under a section's entities
 * connection. It selects the entities field with three arguments bound to variables, then the
 * typename and the PinotEntityConnection fragment, whose own fields come from
 * EntityConnectionSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.EntityConnectionType
import com.netflix.nfgsdk.internal.graphql.data.type.SectionType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

public object EntitiesSelections {
  /**
   * __typename is selected alongside the fragment so that the returned object's type can be
   * checked against the PinotEntityConnection condition before the fragment's fields are read.
   */
  private val connectionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("PinotEntityConnection", listOf("PinotEntityConnection")).selections(EntityConnectionSelections.selections).build()
  )

  /**
   * Each argument gets its value from an operation variable by name, so the values are looked up
   * as entityCursor, cols and sectionVersion. The argument definitions themselves come from
   * SectionType.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("entities", EntityConnectionType.type).arguments(listOf(
      CompiledArgument.Builder(SectionType.entitiesEntityCursor).value(CompiledVariable("entityCursor")).build(),
      CompiledArgument.Builder(SectionType.entitiesCols).value(CompiledVariable("cols")).build(),
      CompiledArgument.Builder(SectionType.entitiesSectionVersion).value(CompiledVariable("sectionVersion")).build()
    )).selections(connectionFields).build()
  )

  public val selections: List<CompiledSelection>
    get() = fields
}
