/*
 * Declares the Apollo interface type NGPSocial_ErrorOutcome by name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class StringRequest {
  companion object diff {
    @get:JvmName("putMetric")
    val ngpSocialErrorOutcome: InterfaceType = InterfaceType.Builder("NGPSocial_ErrorOutcome").build()
  }
}
