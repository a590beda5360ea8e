/*
 * Holds the schema object type AcquisitionRecaptchaConfiguration as one companion value, built
 * with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionRecaptchaConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("AcquisitionRecaptchaConfiguration").build()
  }
}
