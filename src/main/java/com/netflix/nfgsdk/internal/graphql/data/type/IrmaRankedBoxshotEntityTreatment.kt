package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaRankedBoxshotEntityTreatment {
  companion object {
    /**
     * Uses the same four interfaces as IrmaBoxshotWithReminderEntityTreatment, so editing one list
     * does not change the other.
     */
    private val SCHEMA_TYPE: ObjectType = ObjectType.Builder("IrmaRankedBoxshotEntityTreatment")
        .interfaces(listOf(
          IrmaEntityTreatmentInterface.type(),
          IrmaBoxshotInterface.type(),
          IrmaArtworkInterface.type(),
          EntityTreatmentInterface.type
          )).build()

    fun type(): ObjectType = SCHEMA_TYPE
  }
}
