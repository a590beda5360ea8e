/*
 * Declares PinotBaseBillboardEntityTreatment as an Apollo interface type that extends the listed
 * interfaces. PinotAwardsBillboardEntityTreatment lists it together with those same interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Base billboard entity treatment
 */
class PinotBaseBillboardEntityTreatment {
    companion object {
        val type = InterfaceType.Builder("PinotBaseBillboardEntityTreatment").interfaces(listOf(
      PinotEntityTreatment.type,
      PinotBillboardEntityTreatment.type,
      PushTokenRequested.token,
      Command.type,
    )).build()
    }
}
