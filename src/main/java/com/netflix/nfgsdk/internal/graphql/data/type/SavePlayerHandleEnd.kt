/*
 * Declares the object type PinotPrelaunchBillboardEntityTreatment, gathering nine interface
 * handles from several companion objects, including LoggerState.schema and
 * PushTokenRequested.token.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SavePlayerHandleEnd {
    companion object {
        /**
         * The interfaces are registered in the order listed here.
         */
        val prelaunchBillboardEntityTreatment: ObjectType = ObjectType.Builder("PinotPrelaunchBillboardEntityTreatment").interfaces(
                listOf(BillboardEntityTreatmentInterface.type, PrelaunchEntityTreatmentInterface.type, EntityTreatmentInterface.type,
                BillboardTreatmentInterface.type, LoggerState.schema, PrelaunchTreatmentInterface.type,
                PushNotificationPresented.type, PushTokenRequested.token,
                Command.type)).build()
    }
}
