/*
 * Declares the GraphQL interface NGP_FeatureFlag, with no parent interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class NGPFeatureFlagType {
  companion object Provider {
    val type: InterfaceType = InterfaceType.Builder("NGP_FeatureFlag").build()
  }
}
