/*
 * Builds the ObjectType NGPProgress_SizeLimitExceededError with the value held in
 * NGPErrorOutcome.metric as its interface, and set() returns that single instance. JsonRequest.kt
 * lists it as a save-slot outcome member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class JsonArrayRequest {
    /**
     * Schema object type NGPProgress_SizeLimitExceededError.
     */
    companion object getMetric {
        private val sizeLimitExceededErrorType : ObjectType = ObjectType.Builder("NGPProgress_SizeLimitExceededError")
            .interfaces(listOf(NGPErrorOutcome.metric)).build()

        fun set() : ObjectType = sizeLimitExceededErrorType
    }
}
