package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaTallPanelEntityTreatment {
  companion object {
    /**
     * Same four interfaces as IrmaBoxShotWithRankEntityTreatment; only the name string tells them
     * apart.
     */
    private val value: ObjectType = ObjectType.Builder("IrmaTallPanelEntityTreatment")
      .interfaces(listOf(IrmaEntityTreatment.type, IrmaArtworkEntityTreatment.type(),
      IrmaBaseEntityTreatment.type(), EntityTreatment.type))
      .build()

    fun type(): ObjectType = value
  }
}
