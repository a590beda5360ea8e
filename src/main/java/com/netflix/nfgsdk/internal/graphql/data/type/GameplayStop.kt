/*
 * Caches an Apollo ObjectType that implements the interface from resetState.type(), and
 * CompositeMetrics returns that same instance on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameplayStop {
  companion object CompositeMetrics {
    private val metric = com.apollographql.apollo.api.ObjectType.Builder("PinotEclipseSmallSectionTreatment").interfaces(listOf(resetState.type())).build()

    fun CompositeMetrics(): ObjectType = metric
  }
}
