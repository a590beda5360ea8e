/*
 * Defines the Apollo object type PinotStandardMobileAppIconEntityTreatment. Its interface list is
 * identical to PinotStandardEpisodicEntityTreatment's, entry for entry and in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardMobileAppIconEntityTreatment {
    companion object {
        val type = ObjectType.Builder("PinotStandardMobileAppIconEntityTreatment").interfaces(listOf(
      PinotEntityTreatment.type,
      PinotStandardEntityTreatment.type,
      PushNotificationPresented.type,
      PushTokenRequested.token,
      Command.type,
    )).build()
    }
}
