/*
 * Declares the GraphQL object type "NGPFriendship_FriendshipAlreadyExistsError" with no
 * interfaces, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class VolleyError {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPFriendship_FriendshipAlreadyExistsError")
        .build()
  }
}
