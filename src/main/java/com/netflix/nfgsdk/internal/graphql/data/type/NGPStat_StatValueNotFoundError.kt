/*
 * Exposes one Apollo ObjectType named NGPStat_StatValueNotFoundError, built without interfaces,
 * via getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPStat_StatValueNotFoundError {
  companion object {
    private val metric : ObjectType = ObjectType.Builder("NGPStat_StatValueNotFoundError")
        .build()

    fun getType() : ObjectType {
      return metric
    }
  }
}
