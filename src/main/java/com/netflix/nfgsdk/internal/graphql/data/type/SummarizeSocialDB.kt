package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SummarizeSocialDB {
  companion object set {
    /**
     * Same two interfaces as the footer treatment, listed in the same order.
     */
    @get:JvmName("putMetric")
    val pinotMessagingHeaderSectionTreatment: ObjectType =
        ObjectType.Builder("PinotMessagingHeaderSectionTreatment").interfaces(listOf(resetState.type(),
        SocialNotificationPresented.diff.getMetric())).build()
  }
}
