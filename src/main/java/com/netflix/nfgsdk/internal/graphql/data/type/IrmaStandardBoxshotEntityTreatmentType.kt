/*
 * Declares the GraphQL object type IrmaStandardBoxshotEntityTreatment and lists the four
 * interfaces it implements, so it counts as a possible type of each.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaStandardBoxshotEntityTreatmentType {
  companion object Provider {
    val type: ObjectType = ObjectType.Builder("IrmaStandardBoxshotEntityTreatment").interfaces(listOf(IrmaTreatmentInterface.type, IrmaTreatmentEntityInterface.type,
          IrmaTreatmentSectionInterface.type, EntityTreatmentInterface.type)).build()
  }
}
