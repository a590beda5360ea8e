package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerAuthCode {
  companion object CompositeMetrics {
    /**
     * Four interfaces, resolved in the order listed; adding one means appending another companion
     * accessor here.
     */
    private val metric = com.apollographql.apollo.api.ObjectType.Builder("PinotEmphasizedDestinationEntityTreatment").interfaces(listOf(endSession.type, flushPriorityEvent.getMetric.set(), PushTokenRequested.token, Command.type)).build()

    fun getMetric(): ObjectType = metric
  }
}
