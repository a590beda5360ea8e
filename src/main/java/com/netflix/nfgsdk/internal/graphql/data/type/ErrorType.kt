/*
 * Builds the GraphQL object type descriptor once, when the companion initialises, and set()
 * returns that same cached instance on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: PushDeviceInfoOutput
class ErrorType {
  companion object putMetric {
    private val CompositeMetrics: ObjectType = ObjectType.Builder("PushDeviceInfoOutput").build()

    fun set(): ObjectType {
        return CompositeMetrics
    }
  }
}
