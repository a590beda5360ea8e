/*
 * Creates the ObjectType PinotEntityEdge once in the companion and returns that same instance from
 * every putMetric() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardEventStarted {
    /**
     * Schema object type PinotEntityEdge.
     */
    companion object putMetric {
        private val entityEdgeType : ObjectType = ObjectType.Builder("PinotEntityEdge").build()

        fun putMetric() : ObjectType = entityEdgeType
    }
}
