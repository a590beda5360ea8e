package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type `PinotPrePostPlayExitPlayerAction`.
 */
class RequestPlayerAccessEnd {
  /**
   * The builder gets only the type name, so this type declares no interfaces.
   */
  companion object {
    /**
     * The [ObjectType] definition of this type.
     */
    val definition: ObjectType = ObjectType.Builder("PinotPrePostPlayExitPlayerAction").build()
  }
}
