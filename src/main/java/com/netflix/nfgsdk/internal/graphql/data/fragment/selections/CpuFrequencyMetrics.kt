/*
 * Describes a selection set with a single field, id, a non-null ID; Java sees root through the
 * getter name CompositeMetrics.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

object CpuFrequencyMetrics {
  @JvmStatic
  @get:JvmName("CompositeMetrics")
  val root: List<CompiledSelection> =
      listOf(CompiledField.Builder("id",
      GraphQLID.type.notNull()).build())
}
