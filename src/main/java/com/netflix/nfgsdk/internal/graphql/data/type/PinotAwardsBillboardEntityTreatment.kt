/*
 * Defines the Apollo object type PinotAwardsBillboardEntityTreatment with its interface list. The
 * list repeats every entry of PinotBaseBillboardEntityTreatment's list, alongside that interface
 * itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotAwardsBillboardEntityTreatment {
    companion object {
        val type = ObjectType.Builder("PinotAwardsBillboardEntityTreatment").interfaces(listOf(
      PinotBaseBillboardEntityTreatment.type,
      PinotEntityTreatment.type,
      PinotBillboardEntityTreatment.type,
      PushNotificationPresented.type,
      PushTokenRequested.token,
      Command.type,
    )).build()
    }
}
