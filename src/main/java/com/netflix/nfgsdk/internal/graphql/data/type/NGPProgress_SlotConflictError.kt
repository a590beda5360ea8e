/*
 * Provides the Apollo object type descriptor named NGPProgress_SlotConflictError, declaring one
 * interface entry taken from NGPErrorOutcome.metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * type: object
 *
 */
class NGPProgress_SlotConflictError {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPProgress_SlotConflictError")
            .interfaces(listOf(NGPErrorOutcome.metric))
            .build()
    }
}
