/*
 * Exposes one schema object type descriptor, built once in the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("SubGame").build()
  }
}
