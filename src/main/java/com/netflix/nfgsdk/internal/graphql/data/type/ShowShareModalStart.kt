/*
 * Builds the Apollo object type PinotResumeGameAction with the same two interfaces as
 * SessionEnded, startSession.getType() and ValidateInput.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ShowShareModalStart {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotResumeGameAction").interfaces(
        listOf(startSession.getType(), ValidateInput.type)
    ).build()
  }
}
