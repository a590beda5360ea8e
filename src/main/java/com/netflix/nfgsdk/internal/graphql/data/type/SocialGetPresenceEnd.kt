/*
 * Builds one Apollo ObjectType when the companion initializes. Its only interface is the one
 * returned by resetState.type(), and it is read through the getter putMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialGetPresenceEnd {
    companion object getMetric {
        @get:JvmName("putMetric")
        val putMetric: ObjectType = ObjectType.Builder("PinotExtraSmallSectionTreatment")
            .interfaces(listOf(resetState.type())).build()
    }
}
