/*
 * Builds the Apollo object type PinotRankedCardEntityTreatment with three interfaces, endSession,
 * flushPriorityEvent and Command, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ShowParentalGate {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotRankedCardEntityTreatment").interfaces(
        listOf(endSession.type, flushPriorityEvent.type,
            Command.type)
    ).build()
  }
}
