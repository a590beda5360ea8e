/*
 * Defines the Apollo ObjectType UPIHandleUnavailableError, which implements NGPErrorOutcome.metric
 * and the UPIHandleError interface held by BridgeMessageDirection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type definition for: UPIHandleUnavailableError
class CLUtils {
    companion object Selections {
        val type: ObjectType = ObjectType.Builder("UPIHandleUnavailableError")
                .interfaces(listOf(
                        NGPErrorOutcome.metric,
                        BridgeMessageDirection.type
                )).build()
    }
}
