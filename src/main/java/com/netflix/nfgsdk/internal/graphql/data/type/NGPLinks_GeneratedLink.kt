/*
 * Exposes one Apollo ObjectType named NGPLinks_GeneratedLink, with no interfaces, via getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLinks_GeneratedLink {
  companion object {
    private val metric : ObjectType = ObjectType.Builder("NGPLinks_GeneratedLink")
        .build()

    fun getType() : ObjectType {
      return metric
    }
  }
}
