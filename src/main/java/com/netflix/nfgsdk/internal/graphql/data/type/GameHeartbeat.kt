/*
 * Builds one Apollo ObjectType when the companion initialises and returns it from
 * CompositeMetrics.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameHeartbeat {
  companion object set {
    /**
     * The interface list holds the single value from resetState.type().
     */
    private val metric = com.apollographql.apollo.api.ObjectType.Builder("PinotEclipseExtraSmallSectionTreatment").interfaces(listOf(resetState.type())).build()

    fun CompositeMetrics(): ObjectType = metric
  }
}
