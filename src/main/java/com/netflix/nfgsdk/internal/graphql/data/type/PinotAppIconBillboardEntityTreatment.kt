/*
 * Provides the Apollo object type descriptor for PinotAppIconBillboardEntityTreatment, declaring
 * four interfaces read from other types' companion values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * type: object
 *
 */
class PinotAppIconBillboardEntityTreatment {
    companion object {
        /**
         * Built once at class initialization, so later reads reuse the same instance.
         */
        val type: ObjectType = ObjectType.Builder("PinotAppIconBillboardEntityTreatment")
            .interfaces(listOf(
                endSession.type,
                flushPriorityEvent.type,
                PushTokenRequested.token,
                Command.type
            ))
            .build()
    }
}
