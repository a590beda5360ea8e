package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialPresentActionSheetStart {
  companion object getMetric {
    /**
     * Callers invoke the JvmName, not the property name, so keep the name stable.
     */
    @get:JvmName("CompositeMetrics")
    val pinotMessagingContentBlockSectionTreatment: ObjectType =
        ObjectType.Builder("PinotMessagingContentBlockSectionTreatment").interfaces(listOf(resetState.type(),
        SocialNotificationPresented.diff.getMetric())).build()
  }
}
