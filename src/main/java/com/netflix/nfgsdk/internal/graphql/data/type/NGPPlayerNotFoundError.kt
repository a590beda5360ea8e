/*
 * Declares the NGPPlayerNotFoundError GraphQL object type as implementing the NGPErrorOutcome
 * interface, whose companion is loaded when first read here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
class NGPPlayerNotFoundError {
    companion object Error {
        val error: ObjectType = ObjectType.Builder("NGPPlayerNotFoundError")
            .interfaces(listOf(
        NGPErrorOutcome.metric
    )).build()
    }
}
