/*
 * Declares the GraphQL object type "UPIHandleAvailable" with no interfaces, for Apollo metadata.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AlertActionType {
    companion object {
        val type: ObjectType = ObjectType.Builder("UPIHandleAvailable")
            .build()
    }
}
