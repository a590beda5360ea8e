/*
 * Builds the Apollo object type PinotStartGameAction with two interfaces, startSession.getType()
 * followed by ValidateInput.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SessionEnded {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotStartGameAction").interfaces(
        listOf(startSession.getType(), ValidateInput.type)
    ).build()
  }
}
