/*
 * Builds the Apollo object type PinotSearchHintsSection with two interfaces, failedExclusiveAction
 * and PlayerStateEvent, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SignInSucceeded {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotSearchHintsSection").interfaces(
        listOf(failedExclusiveAction.type, PlayerStateEvent.type)
    ).build()
  }
}
