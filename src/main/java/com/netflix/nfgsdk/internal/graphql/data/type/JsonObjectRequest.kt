/*
 * Builds the union NGPProgress_FetchSlotOutcome from three member types, each read from another
 * type's holder, and getMetric() returns that one instance. The members are read once, when this
 * companion first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class JsonObjectRequest {
    /**
     * Schema union type NGPProgress_FetchSlotOutcome.
     */
    companion object getMetric {
        private val fetchSlotOutcomeType : UnionType = UnionType("NGPProgress_FetchSlotOutcome",
                ProgressSlot.type,
                NGPProgress_SlotNotFoundError.type(),
                NetworkImageView11.CompositeMetrics.CompositeMetrics()
        )

        fun getMetric() : UnionType = fetchSlotOutcomeType
    }
}
