/*
 * Builds one Apollo ObjectType when the companion initializes. Its only interface is the one
 * returned by resetState.type(), and it is read through the getter set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialPlayerCardPresented {
    companion object getMetric {
        @get:JvmName("set")
        val set: ObjectType = ObjectType.Builder("PinotKidsFavoritesSectionTreatment")
            .interfaces(listOf(resetState.type())).build()
    }
}
