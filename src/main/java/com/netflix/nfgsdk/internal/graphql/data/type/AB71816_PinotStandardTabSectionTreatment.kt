/*
 * Holds a GraphQL object type that declares one implemented interface, built once when the
 * companion loads; type() hands back that single shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB71816_PinotStandardTabSectionTreatment {
  companion object {
    private val SCHEMA_TYPE: ObjectType = ObjectType.Builder("AB71816_PinotStandardTabSectionTreatment")
        .interfaces(listOf(
          PinotSectionTreatmentInterface.type()
          )).build()

    fun type(): ObjectType = SCHEMA_TYPE
  }
}
