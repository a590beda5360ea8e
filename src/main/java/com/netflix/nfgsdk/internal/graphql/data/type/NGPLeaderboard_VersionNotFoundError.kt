/*
 * Describes an error object type with no interfaces; it is built once, and type() returns that
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLeaderboard_VersionNotFoundError {
  companion object {
    private val value: ObjectType = ObjectType.Builder("NGPLeaderboard_VersionNotFoundError").build()

    fun type(): ObjectType = value
  }
}
