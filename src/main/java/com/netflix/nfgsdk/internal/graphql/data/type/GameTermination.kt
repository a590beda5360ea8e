/*
 * Holds one Apollo ObjectType with no interfaces, created when the companion initialises and
 * returned unchanged by diff.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameTermination {
  companion object getMetric {
    private val metric = com.apollographql.apollo.api.ObjectType.Builder("PinotOrientationMetadata").build()

    fun diff(): ObjectType = metric
  }
}
