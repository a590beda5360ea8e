/*
 * Selects only the required id of an object; CpuFrequencyMetricsCollectorInitializer uses it for
 * the standard section treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

object CpuMetrics {
  private val idFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
      )

  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = idFields
}
