package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPAuthenticatedUser {
  companion object {
    /**
     * Listing Node lets fragments on that interface apply to this type.
     */
    val type: ObjectType = ObjectType.Builder("NGPAuthenticatedUser").interfaces(listOf(
        Node.type
    )).build()
  }
}
