package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

/**
 * Object type descriptor implementing six interfaces; each referenced companion initializes on
 * first access while this one builds.
 */
class SocialListFriendsEnd {
    companion object getMetric {
        @get:JvmName("CompositeMetrics")
        val CompositeMetrics: ObjectType = ObjectType.Builder("PinotGamesEducationBillboardEntityTreatment").interfaces(listOf<InterfaceType>(dumpSession.diff.getMetric, endSession.type, flushPriorityEvent.getMetric.set, addPendingContexts.putMetric.putMetric, PushTokenRequested.token, Command.type)).build()
    }
}
