/*
 * Declares the NGPErrorOutcome GraphQL interface type, which NGPPlayerNotFoundError lists among
 * its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

@Suppress("ClassName")
class NGPErrorOutcome {
    companion object ErrorOutcome {
        /**
         * An error outcome.
         */
        val metric: InterfaceType = InterfaceType.Builder("NGPErrorOutcome").build()
    }
}
