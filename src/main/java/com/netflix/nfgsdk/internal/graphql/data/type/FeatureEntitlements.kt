/*
 * Provides the ObjectType NGPFeature_Entitlements through the companion, built once with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * NGPFeature_Entitlements
 */
class FeatureEntitlements {
  companion object Type {
    val type: ObjectType =
        ObjectType.Builder("NGPFeature_Entitlements").build()
  }
}
