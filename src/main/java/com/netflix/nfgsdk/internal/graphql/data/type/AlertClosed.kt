/*
 * Declares the GraphQL object type "PinotSendToMobileDeviceAction", implementing the action
 * interfaces from ActionInterface.getType() and ValidateInput.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AlertClosed {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotSendToMobileDeviceAction")
            .interfaces(
                listOf(
                    ActionInterface.getType(),
                    ValidateInput.type,
                ),
            )
            .build()
    }
}
