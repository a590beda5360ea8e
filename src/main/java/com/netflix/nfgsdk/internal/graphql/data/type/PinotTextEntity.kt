/*
 * Exposes the compiled GraphQL object type PinotTextEntity, which declares no interfaces, as a
 * companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTextEntity {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotTextEntity").build()
  }
}
