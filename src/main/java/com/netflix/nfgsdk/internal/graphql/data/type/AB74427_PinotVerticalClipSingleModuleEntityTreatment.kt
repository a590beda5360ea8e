/*
 * Builds a GraphQL object type once, declaring two interfaces in its list, and exposes it through
 * type(), so every call returns the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74427_PinotVerticalClipSingleModuleEntityTreatment {
  companion object {
    private val SCHEMA_TYPE: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipSingleModuleEntityTreatment")
        .interfaces(listOf(
          EntityTreatmentInterface.type,
          Command.type
          )).build()

    fun type(): ObjectType = SCHEMA_TYPE
  }
}
