/*
 * Provides the Apollo InterfaceType UPIHandleError, which CLUtils lists among the interfaces of
 * UPIHandleUnavailableError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

// Type definition for: UPIHandleError
class BridgeMessageDirection {
    companion object Selections {
        val type: InterfaceType = InterfaceType.Builder("UPIHandleError").build()
    }
}
