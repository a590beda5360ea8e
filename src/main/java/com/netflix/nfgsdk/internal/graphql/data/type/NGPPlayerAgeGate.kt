/*
 * Exposes one Apollo ObjectType named NGPPlayerAgeGate, with no interfaces, via getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayerAgeGate {
  companion object {
    private val metric : ObjectType = ObjectType.Builder("NGPPlayerAgeGate")
        .build()

    fun getType() : ObjectType {
      return metric
    }
  }
}
