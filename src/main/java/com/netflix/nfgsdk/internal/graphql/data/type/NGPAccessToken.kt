/*
 * Declares a GraphQL object type with no interfaces, built once and returned unchanged by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPAccessToken {
  companion object {
    private val SCHEMA_TYPE: ObjectType = ObjectType.Builder("NGPAccessToken").build()

    fun type(): ObjectType = SCHEMA_TYPE
  }
}
