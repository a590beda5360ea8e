/*
 * Provides the ObjectType GamePlayFeatures through the companion, built with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GamePlayFeatures
 */
class GamePlayFeatures {
  companion object Type {
    val type: ObjectType =
        ObjectType.Builder("GamePlayFeatures").build()
  }
}
