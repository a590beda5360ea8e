package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB70657_PinotStandardSpotlightEntityTreatment {
  companion object {
    /**
     * Implements five interfaces; first access initialises each listed companion in this order.
     */
    private val value: ObjectType = ObjectType.Builder("AB70657_PinotStandardSpotlightEntityTreatment")
      .interfaces(listOf(EntityTreatment.type,
      PinotEntityTreatment.type,
      SpotlightEntityTreatment.type(),
      StandardSpotlightEntityTreatment.type(),
      PinotSpotlightEntityTreatment.type()))
      .build()

    fun type(): ObjectType = value
  }
}
