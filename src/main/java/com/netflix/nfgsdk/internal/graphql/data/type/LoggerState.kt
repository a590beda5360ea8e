/*
 * Holds one GraphQL interface type descriptor, built once on first access to the companion, that
 * sets only the type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class LoggerState {
    companion object {
        val schema: InterfaceType =
                InterfaceType.Builder("PinotCalloutsContainer").build()
    }
}
