/*
 * Builds the ObjectType PinotPopularSearchesListSection with two interfaces, taken from
 * failedExclusiveAction.set.putMetric() and PlayerStateEvent.type. putMetric() returns that single
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class LegacyNetflixAccessTokenGetEnd {
    /**
     * Schema object type PinotPopularSearchesListSection.
     */
    companion object CompositeMetrics {
        /**
         * Argument definitions named first and after are built once, in the same companion
         * initialization as the type below.
         */
        private val firstArgument : CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
        private val afterArgument : CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()
        private val popularSearchesListSectionType : ObjectType = ObjectType.Builder("PinotPopularSearchesListSection")
            .interfaces(listOf(failedExclusiveAction.set.putMetric(),
                    PlayerStateEvent.type
            )).build()

        fun putMetric() : ObjectType = popularSearchesListSectionType
    }
}
