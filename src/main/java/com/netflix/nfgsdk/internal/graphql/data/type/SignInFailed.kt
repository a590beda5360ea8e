/*
 * Builds the Apollo object type PinotScrollToSectionAction with SessionEnded's two interfaces,
 * startSession.getType() followed by ValidateInput.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SignInFailed {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotScrollToSectionAction").interfaces(
        listOf(startSession.getType(), ValidateInput.type)
    ).build()
  }
}
