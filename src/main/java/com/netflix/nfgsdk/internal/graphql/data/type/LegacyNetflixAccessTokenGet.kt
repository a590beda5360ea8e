/*
 * Builds the ObjectType PinotPageUpdateAction with two interfaces, one from startSession.getType()
 * and one from ValidateInput.type. getMetric() returns that one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LegacyNetflixAccessTokenGet {
    /**
     * Schema object type PinotPageUpdateAction.
     */
    companion object diff {
        private val pageUpdateActionType : ObjectType = ObjectType.Builder("PinotPageUpdateAction")
            .interfaces(listOf(startSession.getType(),
                    ValidateInput.type
            )).build()

        fun getMetric() : ObjectType = pageUpdateActionType
    }
}
