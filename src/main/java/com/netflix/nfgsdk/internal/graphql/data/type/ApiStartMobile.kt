/*
 * Declares the object type "PinotMobileAppIconDetailCardEntityTreatment", which implements four
 * interfaces taken from endSession, addPendingContexts, PushNotificationPresented and Command. The
 * list is fixed when the companion object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiStartMobile {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMobileAppIconDetailCardEntityTreatment").interfaces(
                listOf(
                        endSession.type,
                        addPendingContexts.type,
                        PushNotificationPresented.type,
                        Command.type
                )
        ).build()
    }
}
