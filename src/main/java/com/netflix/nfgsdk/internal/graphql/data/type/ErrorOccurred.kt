/*
 * Builds a GraphQL object type descriptor that declares one implemented interface, taken from
 * resetState.type() at companion initialisation; diff() returns this cached descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: PinotEclipseMediumSectionTreatment
class ErrorOccurred {
  companion object putMetric {
    private val set: ObjectType = ObjectType.Builder("PinotEclipseMediumSectionTreatment")
          .interfaces(listOf(resetState.type()))
          .build()

    fun diff(): ObjectType {
        return set
    }
  }
}
