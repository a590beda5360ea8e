/*
 * Defines the Apollo ObjectType PinotSingleItemSection and declares that it implements the two
 * interface types held by failedExclusiveAction and reportOnStartSession.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type definition for: PinotSingleItemSection
class BridgeMessageReceived {
    companion object Selections {
        val type: ObjectType = ObjectType.Builder("PinotSingleItemSection")
                .interfaces(listOf(
                        failedExclusiveAction.type,
                        reportOnStartSession.type
                )).build()
    }
}
