/*
 * Builds the Apollo object type PinotContinueWatchingSectionTreatment with a single interface,
 * taken from calling resetState.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Selected {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotContinueWatchingSectionTreatment").interfaces(
        listOf(resetState.type())
    ).build()
  }
}
