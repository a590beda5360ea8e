/*
 * Builds the Apollo object type PinotStandardDestinationEntityTreatment with four interfaces; the
 * third comes from PushTokenRequested's token field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Session {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotStandardDestinationEntityTreatment").interfaces(
        listOf(endSession.type, flushPriorityEvent.type,
            PushTokenRequested.token, Command.type)
    ).build()
  }
}
