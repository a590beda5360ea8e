/*
 * Apollo descriptor for the GraphQL object type NGPProgress_Slot, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProgressSlot {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPProgress_Slot").build()
  }
}
