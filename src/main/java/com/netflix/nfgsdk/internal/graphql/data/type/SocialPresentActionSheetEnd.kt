package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialPresentActionSheetEnd {
  companion object diff {
    /**
     * Java callers use set() because of the JvmName, so renaming it breaks those call sites.
     */
    @get:JvmName("set")
    val pinotMessagingCollectionButtonSectionTreatment: ObjectType =
        ObjectType.Builder("PinotMessagingCollectionButtonSectionTreatment").interfaces(listOf(resetState.type(),
        SocialNotificationPresented.diff.getMetric())).build()
  }
}
