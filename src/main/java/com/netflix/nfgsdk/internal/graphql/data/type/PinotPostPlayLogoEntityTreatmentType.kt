/*
 * Builds the AB74220_PinotPostPlayLogoEntityTreatment ObjectType, which declares
 * EntityTreatment.type as its only interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayLogoEntityTreatmentType {
  companion object {
    val metric: ObjectType = ObjectType.Builder("AB74220_PinotPostPlayLogoEntityTreatment").interfaces(listOf(
        EntityTreatment.type)).build()
  }
}
