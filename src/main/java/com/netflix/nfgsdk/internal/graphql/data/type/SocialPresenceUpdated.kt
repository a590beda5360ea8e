package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialPresenceUpdated {
  companion object CompositeMetrics {
    /**
     * Carries the same two interfaces as the other messaging section treatments in this package.
     */
    @get:JvmName("diff")
    val pinotMessagingCustomUrlButtonSectionTreatment: ObjectType =
        ObjectType.Builder("PinotMessagingCustomUrlButtonSectionTreatment").interfaces(listOf(resetState.type(),
        SocialNotificationPresented.diff.getMetric())).build()
  }
}
