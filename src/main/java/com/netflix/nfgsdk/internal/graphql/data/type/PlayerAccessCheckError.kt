/*
 * Holds one ObjectType descriptor for a GraphQL object type with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheckError {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotPrePostPlayCountdownWithProgressBarButton").build()
  }
}
