package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetDeepLinkContextEnd {
  companion object CompositeMetrics {
    /**
     * All three interfaces are resolved eagerly, so if any of them fails to initialize, this type
     * fails too.
     */
    private val metric = com.apollographql.apollo.api.ObjectType.Builder("PinotPlayGameBillboardEntityTreatment").interfaces(listOf(endSession.type, flushPriorityEvent.getMetric.set(), Command.type)).build()

    fun set(): ObjectType = metric
  }
}
