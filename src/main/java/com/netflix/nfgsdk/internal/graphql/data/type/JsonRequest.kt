/*
 * Builds the union NGPProgress_SaveSlotOutcome from seven member types, and getMetric() returns
 * that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class JsonRequest {
    /**
     * Schema union type NGPProgress_SaveSlotOutcome.
     */
    companion object set {
        /**
         * The success member comes from InputStreamUtil.diff.diff() and the size-limit error from
         * JsonArrayRequest.getMetric.set(). Building this union therefore initializes those
         * companions first.
         */
        private val saveSlotOutcomeType : UnionType = UnionType("NGPProgress_SaveSlotOutcome",
                InputStreamUtil.diff.diff(),
                NGPProgress_SlotConflictError.type,
                SlotLimitExceededError.type,
                NGPProgress_SlotNotFoundError.type(),
                SnapshotChecksumError.type,
                JsonArrayRequest.getMetric.set(),
                NetworkImageView11.CompositeMetrics.CompositeMetrics()
        )

        fun getMetric() : UnionType = saveSlotOutcomeType
    }
}
