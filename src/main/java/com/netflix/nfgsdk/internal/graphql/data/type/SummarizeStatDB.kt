package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SummarizeStatDB {
  companion object CompositeMetrics {
    /**
     * Four interfaces; the first and last match the content block entity treatment's pair, the
     * middle two are extra.
     */
    @get:JvmName("set")
    val pinotShortBoxshotEntityTreatment: ObjectType =
        ObjectType.Builder("PinotShortBoxshotEntityTreatment").interfaces(listOf(endSession.type,
        addPendingContexts.putMetric.putMetric(), PushNotificationPresented.type,
        Command.type)).build()
  }
}
