/*
 * Defines the Apollo object type PinotStandardEpisodicEntityTreatment with the listed interfaces.
 * Its list matches PinotStandardMobileAppIconEntityTreatment's entry for entry and in the same
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardEpisodicEntityTreatment {
    companion object {
        val type = ObjectType.Builder("PinotStandardEpisodicEntityTreatment").interfaces(listOf(
      PinotEntityTreatment.type,
      PinotStandardEntityTreatment.type,
      PushNotificationPresented.type,
      PushTokenRequested.token,
      Command.type,
    )).build()
    }
}
