/*
 * Declares the GraphQL union NGPProgress_DeleteSlotOutcome over four member types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ProgressDeleteSlotOutcomeType {
    companion object {
        /**
         * Two members come from properties and two from calls:
         * NGPProgress_SlotNotFoundError.type() and NetworkImageView11.CompositeMetrics().
         */
        val type: UnionType =
            UnionType("NGPProgress_DeleteSlotOutcome", ImageRequest.type,
                NGPProgress_SlotConflictError.type,
                NGPProgress_SlotNotFoundError.type(), NetworkImageView11.CompositeMetrics())
    }
}
