/*
 * Creates the ObjectType PinotEntityLoggingData once, when the companion initializes, and diff()
 * returns that same instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardEventCompleted {
    /**
     * Schema object type PinotEntityLoggingData.
     */
    companion object diff {
        private val entityLoggingDataType : ObjectType = ObjectType.Builder("PinotEntityLoggingData").build()

        fun diff() : ObjectType = entityLoggingDataType
    }
}
