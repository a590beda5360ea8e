/*
 * Builds one Apollo ObjectType when the companion initializes. Its only interface is the one
 * returned by resetState.type(), and it is read through the getter getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialActionSelected {
    companion object set {
        @get:JvmName("getMetric")
        val getMetric: ObjectType = ObjectType.Builder("PinotEpisodicPodcastSectionTreatment")
            .interfaces(listOf(resetState.type())).build()
    }
}
