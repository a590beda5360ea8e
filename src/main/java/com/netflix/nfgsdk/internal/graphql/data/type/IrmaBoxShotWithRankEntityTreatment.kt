package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaBoxShotWithRankEntityTreatment {
  companion object {
    /**
     * Same four interfaces as IrmaTallPanelEntityTreatment; only the registered name string
     * differs between them.
     */
    private val value: ObjectType = ObjectType.Builder("IrmaBoxShotWithRankEntityTreatment")
      .interfaces(listOf(IrmaEntityTreatment.type, IrmaArtworkEntityTreatment.type(),
      IrmaBaseEntityTreatment.type(), EntityTreatment.type))
      .build()

    fun type(): ObjectType = value
  }
}
