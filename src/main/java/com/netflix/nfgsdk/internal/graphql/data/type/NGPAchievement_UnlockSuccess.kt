/*
 * Holds a GraphQL object type with no interfaces, created once at companion load and shared
 * through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPAchievement_UnlockSuccess {
  companion object {
    private val SCHEMA_TYPE: ObjectType = ObjectType.Builder("NGPAchievement_UnlockSuccess").build()

    fun type(): ObjectType = SCHEMA_TYPE
  }
}
