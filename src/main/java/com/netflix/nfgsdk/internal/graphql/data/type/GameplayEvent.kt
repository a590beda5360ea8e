/*
 * Exposes through diff a cached Apollo ObjectType that declares one interface, the value returned
 * by resetState.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameplayEvent {
  companion object diff {
    private val metric = com.apollographql.apollo.api.ObjectType.Builder("PinotEclipseMediumGamesSectionTreatment").interfaces(listOf(resetState.type())).build()

    fun diff(): ObjectType = metric
  }
}
