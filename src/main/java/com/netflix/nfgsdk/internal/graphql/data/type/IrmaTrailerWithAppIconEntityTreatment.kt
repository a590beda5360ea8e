/*
 * Declares the schema object type IrmaTrailerWithAppIconEntityTreatment and the four interfaces it
 * implements, each taken from that interface's own companion type value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaTrailerWithAppIconEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaTrailerWithAppIconEntityTreatment").interfaces(listOf(
        EntityTreatment.type,
        TrailerTreatment.type,
        SharedEntity.type,
        IrmaTreatment.type
    )).build()
  }
}
