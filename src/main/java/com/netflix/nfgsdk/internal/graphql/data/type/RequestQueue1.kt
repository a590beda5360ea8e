package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * GraphQL interface type `NGPEnforcement`.
 */
class RequestQueue1 {
  /**
   * Registered by name only; no fields or possible types are attached.
   */
  companion object {
    /**
     * The [InterfaceType] definition of this type.
     */
    val definition: InterfaceType = InterfaceType.Builder("NGPEnforcement").build()
  }
}
