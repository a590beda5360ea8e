/*
 * Provides the ObjectType FeatureUnavailable through the companion, built with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * FeatureUnavailable
 */
class FeatureUnavailable {
  companion object Type {
    val type: ObjectType =
        ObjectType.Builder("FeatureUnavailable").build()
  }
}
