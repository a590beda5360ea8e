/*
 * Holds one ObjectType descriptor for a GraphQL type that declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheckEnd {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotPrePostPlayCountdownButton").build()
  }
}
