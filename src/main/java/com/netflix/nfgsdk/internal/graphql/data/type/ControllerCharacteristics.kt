/*
 * Exposes one GraphQL object type named TestAllocation, built without interfaces, as a constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ControllerCharacteristics {
    companion object {
        val testAllocation: ObjectType = ObjectType.Builder("TestAllocation").build()
    }
}
