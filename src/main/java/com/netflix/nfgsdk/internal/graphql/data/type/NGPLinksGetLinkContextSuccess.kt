/*
 * The GraphQL type name here is the builder string, which differs from the Kotlin class name by an
 * underscore.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLinksGetLinkContextSuccess {
  companion object {
    private val SCHEMA_TYPE: ObjectType = ObjectType.Builder("NGPLinks_GetLinkContextSuccess").build()

    fun type(): ObjectType = SCHEMA_TYPE
  }
}
