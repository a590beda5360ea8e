/*
 * Exposes the schema object type AcquisitionCorporateInformation, built from its name alone with
 * no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionCorporateInformation {
  companion object {
    val type: ObjectType = ObjectType.Builder("AcquisitionCorporateInformation").build()
  }
}
