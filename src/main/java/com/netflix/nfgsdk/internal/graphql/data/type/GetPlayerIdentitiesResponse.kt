/*
 * Holds one Apollo ObjectType with no interfaces, built when the companion initialises and
 * returned by CompositeMetrics.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerIdentitiesResponse {
  companion object CompositeMetrics {
    private val metric = com.apollographql.apollo.api.ObjectType.Builder("PinotEntityConnection").build()

    fun CompositeMetrics(): ObjectType = metric
  }
}
