package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaBoxshotWithReminderEntityTreatment {
  companion object {
    /**
     * Declares the same four interfaces as IrmaRankedBoxshotEntityTreatment. It is built once when
     * the companion initializes.
     */
    private val SCHEMA_TYPE: ObjectType = ObjectType.Builder("IrmaBoxshotWithReminderEntityTreatment")
        .interfaces(listOf(
          IrmaEntityTreatmentInterface.type(),
          IrmaBoxshotInterface.type(),
          IrmaArtworkInterface.type(),
          EntityTreatmentInterface.type
          )).build()

    fun type(): ObjectType = SCHEMA_TYPE
  }
}
