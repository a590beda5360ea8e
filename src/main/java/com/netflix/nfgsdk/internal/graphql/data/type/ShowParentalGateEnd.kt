/*
 * Builds the Apollo object type PinotReminderBillboardEntityTreatment with seven interfaces, the
 * longest list of these types, including PushNotificationPresented.type and
 * PushTokenRequested.token alongside endSession and Command.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ShowParentalGateEnd {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotReminderBillboardEntityTreatment").interfaces(
        listOf(dumpSession.type, endSession.type,
            flushPriorityEvent.type, addPendingContexts.type,
            PushNotificationPresented.type, PushTokenRequested.token,
            Command.type)
    ).build()
  }
}
