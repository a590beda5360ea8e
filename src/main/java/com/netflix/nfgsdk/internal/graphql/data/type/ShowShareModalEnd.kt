/*
 * Builds the Apollo object type PinotReminderHoverSoonSectionTreatment with the one interface from
 * resetState.type(), as Selected does.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ShowShareModalEnd {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotReminderHoverSoonSectionTreatment").interfaces(
        listOf(resetState.type())
    ).build()
  }
}
