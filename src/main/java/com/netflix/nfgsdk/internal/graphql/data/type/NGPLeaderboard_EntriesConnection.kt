/*
 * Exposes the schema object type NGPLeaderboard_EntriesConnection, built from its name with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLeaderboard_EntriesConnection {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NGPLeaderboard_EntriesConnection").build()
  }
}
