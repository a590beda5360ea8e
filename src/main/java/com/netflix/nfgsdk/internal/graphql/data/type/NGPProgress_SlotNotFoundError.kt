/*
 * Describes an error object type with the single interface taken from NGPErrorOutcome.metric,
 * built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPProgress_SlotNotFoundError {
  companion object {
    private val value: ObjectType = ObjectType.Builder("NGPProgress_SlotNotFoundError")
      .interfaces(listOf(NGPErrorOutcome.metric))
      .build()

    fun type(): ObjectType = value
  }
}
