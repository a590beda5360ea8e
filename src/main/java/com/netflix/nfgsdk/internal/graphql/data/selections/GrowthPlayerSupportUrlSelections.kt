/*
 * Describes the response shape for the request that fetches a player support URL: one field that
 * takes two variable-bound arguments and returns an object with a single nullable url.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrl
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.Url

/**
 * Compiled selections for the growthPlayerSupportUrl field.
 */
object GrowthPlayerSupportUrlSelections {
  private val urlFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("url", Url.type).build()
  )

  /**
   * contextInput and input are resolved from the operation's variables at execution, so both names
   * must match variables the operation declares.
   */
  private val growthPlayerSupportFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("growthPlayerSupportUrl", GrowthPlayerSupportUrl.type).arguments(listOf(
          CompiledArgument.Builder(Mutation.growthPlayerSupportUrlContextInputArgument).value(CompiledVariable("contextInput")).build(),
          CompiledArgument.Builder(Mutation.growthPlayerSupportUrlInputArgument).value(CompiledVariable("input")).build()
      )).selections(urlFields).build()
  )

  /**
   * Each call returns the same list, built once when the object initializes.
   */
  @JvmStatic
  val growth: List<CompiledSelection>
    get() = growthPlayerSupportFields
}
