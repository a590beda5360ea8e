/*
 * Defines one Apollo ObjectType that implements endSession.type and Command.type. It is built when
 * the companion initializes and read from Java through the getter CompositeMetrics.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class SocialNotificationBaseEvent {
    companion object getMetric {
        @get:JvmName("CompositeMetrics")
        val CompositeMetrics: ObjectType = ObjectType.Builder("PinotHorizontalArtworkWithPlaybackEntityTreatment").interfaces(listOf<InterfaceType>(endSession.type, Command.type)).build()
    }
}
