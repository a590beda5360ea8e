/*
 * Builds the Apollo object type PinotStandardEducationEntityTreatment with the same four
 * interfaces, in the same order, as Session's type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SessionCanceled {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotStandardEducationEntityTreatment").interfaces(
        listOf(endSession.type, flushPriorityEvent.type,
            PushTokenRequested.token, Command.type)
    ).build()
  }
}
