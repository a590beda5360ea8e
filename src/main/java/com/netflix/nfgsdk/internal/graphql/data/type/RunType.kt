/*
 * Declares the object type UPIHandleValidationError with two interfaces, taken from
 * UpiHandleErrorInterface.metric and BridgeMessageDirection.type, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RunType {
    companion object {
        val upiHandleValidationError: ObjectType = ObjectType.Builder("UPIHandleValidationError").interfaces(listOf(
            UpiHandleErrorInterface.metric,
            BridgeMessageDirection.type
        )).build()
    }
}
