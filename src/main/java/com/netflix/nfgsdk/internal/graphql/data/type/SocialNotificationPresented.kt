/*
 * Holds one Apollo InterfaceType with no parent interfaces, exposed through the getter getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class SocialNotificationPresented {
    companion object diff {
        @get:JvmName("getMetric")
        val getMetric: InterfaceType = InterfaceType.Builder("PinotMessagingBaseSectionTreatment").build()
    }
}
