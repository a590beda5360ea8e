/*
 * Holds one shared Apollo descriptor for the PublicIdentity object type, which declares no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PublicIdentity {
  companion object {
    private val TYPE: ObjectType = ObjectType.Builder("PublicIdentity").build()

    fun publicIdentity(): ObjectType = TYPE
  }
}
