/*
 * Builds the Apollo object type PinotRankedBoxshotEntityTreatment with five interfaces:
 * ShowParentalGateEnd's list without dumpSession and flushPriorityEvent, with the rest kept in the
 * same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ShowParentalGateError {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotRankedBoxshotEntityTreatment").interfaces(
        listOf(endSession.type, addPendingContexts.type,
            PushNotificationPresented.type, PushTokenRequested.token,
            Command.type)
    ).build()
  }
}
