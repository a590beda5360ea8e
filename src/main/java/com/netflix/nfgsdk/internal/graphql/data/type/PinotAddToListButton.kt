/*
 * Exposes one Apollo ObjectType named PinotAddToListButton, with no interfaces, via getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotAddToListButton {
  companion object {
    private val metric : ObjectType = ObjectType.Builder("PinotAddToListButton")
        .build()

    fun getType() : ObjectType {
      return metric
    }
  }
}
