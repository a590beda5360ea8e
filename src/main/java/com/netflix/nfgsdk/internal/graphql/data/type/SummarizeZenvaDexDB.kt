package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SummarizeZenvaDexDB {
  companion object set {
    /**
     * Footer treatment carries the same two interfaces as the header and content block treatments.
     */
    @get:JvmName("putMetric")
    val pinotMessagingFooterSectionTreatment: ObjectType =
        ObjectType.Builder("PinotMessagingFooterSectionTreatment").interfaces(listOf(resetState.type(),
        SocialNotificationPresented.diff.getMetric())).build()
  }
}
