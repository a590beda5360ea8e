/*
 * Exposes one Apollo ObjectType for NGPAccessDeniedPlayer, declared as implementing Node, through
 * getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPAccessDeniedPlayer {
  companion object {
    private val metric : ObjectType = ObjectType.Builder("NGPAccessDeniedPlayer")
        .interfaces(listOf(Node.type)).build()

    fun getType() : ObjectType {
      return metric
    }
  }
}
