/*
 * Builds a GraphQL object type registered as "UPIHandleModerationError" with two interfaces, and
 * returns that single instance from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UpiHandleModerationError {
  companion object {
    private val SCHEMA_TYPE: ObjectType = ObjectType.Builder("UPIHandleModerationError")
        .interfaces(listOf(
          UpiErrorInterface.metric,
          BridgeMessageDirection.type
          )).build()

    fun type(): ObjectType = SCHEMA_TYPE
  }
}
