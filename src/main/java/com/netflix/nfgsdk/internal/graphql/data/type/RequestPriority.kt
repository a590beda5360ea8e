package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type `NGPAppQoeTrackingConfig`.
 */
class RequestPriority {
  /**
   * Built from the type name alone, with no interfaces.
   */
  companion object {
    /**
     * The [ObjectType] definition of this type.
     */
    val definition: ObjectType = ObjectType.Builder("NGPAppQoeTrackingConfig").build()
  }
}
