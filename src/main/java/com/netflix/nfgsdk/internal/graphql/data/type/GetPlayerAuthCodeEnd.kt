/*
 * Caches an Apollo ObjectType that implements the interface from resetState.type(); putMetric
 * returns that same instance each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerAuthCodeEnd {
  companion object CompositeMetrics {
    private val metric = com.apollographql.apollo.api.ObjectType.Builder("PinotEmptySectionTreatment").interfaces(listOf(resetState.type())).build()

    fun putMetric(): ObjectType = metric
  }
}
