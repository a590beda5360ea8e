/*
 * Describes the response shape of the allocateSyntheticTests mutation field for Apollo's
 * compiled-selection parsing. The field takes its payload argument from the appData variable and
 * returns a nullable list of non-null allocations, each read as two non-null integers.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticTestAllocation

/**
 * Selections of the `allocateSyntheticTests` field.
 */
object AllocateSyntheticTests {
  /**
   * Per-allocation fields. This list is declared before selections because object properties
   * initialise top to bottom, and a list declared later would still be null when selections is
   * built.
   */
  private val syntheticTestSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("testId", GraphQLInt.type.notNull())
      .build(),
    CompiledField.Builder("cell", GraphQLInt.type.notNull())
      .build()
  )

  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("allocateSyntheticTests", SyntheticTestAllocation.type.notNull().list())
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.payloadArg).value(CompiledVariable("appData")).build()
      ))
      .selections(syntheticTestSelections)
      .build()
  )
}
