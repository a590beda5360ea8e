/*
 * Apollo descriptor for the GraphQL object type NGPPresence_PlayerPresence, declared with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerPresence {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPresence_PlayerPresence").build()
  }
}
