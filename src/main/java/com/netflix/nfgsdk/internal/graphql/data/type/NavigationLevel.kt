package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NavigationLevel {
    companion object {
        /**
         * Passes seven interface schemas to the builder in the listed order, read at companion
         * initialisation.
         */
        val schema: ObjectType =
                ObjectType.Builder("PinotStandardBoxshotEntityTreatment")
                        .interfaces(listOf(logPriorityEvent.schema,
                      endSession.type, LoggerState.schema, addPendingContexts.schema,
                      PushNotificationPresented.type, PushTokenRequested.token,
                      Command.type)).build()
    }
}
