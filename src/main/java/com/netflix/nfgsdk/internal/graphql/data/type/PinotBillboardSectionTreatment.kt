/*
 * Apollo descriptor for the object type PinotBillboardSectionTreatment, which implements the
 * single interface PinotSectionTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotBillboardSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotBillboardSectionTreatment").interfaces(listOf(
        PinotSectionTreatment.type()) ).build()
  }
}
