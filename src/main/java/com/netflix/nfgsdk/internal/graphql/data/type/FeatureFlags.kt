/*
 * Provides the ObjectType NGPSocial_FeatureFlags through the companion, built once with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * NGPSocial_FeatureFlags
 */
class FeatureFlags {
  companion object Type {
    val type: ObjectType =
        ObjectType.Builder("NGPSocial_FeatureFlags").build()
  }
}
