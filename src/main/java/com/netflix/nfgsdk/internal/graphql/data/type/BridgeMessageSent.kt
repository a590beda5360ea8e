/*
 * Defines the Apollo ObjectType PinotSpecialLaunchBillboardEntityTreatment and the interfaces it
 * implements, which are gathered from five sibling classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type definition for: PinotSpecialLaunchBillboardEntityTreatment
class BridgeMessageSent {
    companion object Selections {
        /**
         * Four entries come from type fields, while the fourth is read from
         * PushTokenRequested.token instead.
         */
        val type: ObjectType = ObjectType.Builder("PinotSpecialLaunchBillboardEntityTreatment")
                .interfaces(listOf(
                        dumpSession.type,
                        endSession.type,
                        flushPriorityEvent.type,
                        PushTokenRequested.token,
                        Command.type
                )).build()
    }
}
