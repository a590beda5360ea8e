/*
 * Declares the object type "PinotCreatorHomeSection", which implements the failedExclusiveAction
 * and PlayerStateEvent interfaces. It is built once, when the companion object loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiRequestCached {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotCreatorHomeSection").interfaces(
                listOf(
                        failedExclusiveAction.type,
                        PlayerStateEvent.type
                )
        ).build()
    }
}
