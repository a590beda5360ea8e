/*
 * Builds one object type descriptor that implements two interfaces, the second being the interface
 * type held by PlayerStateEvent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageSetCached {
  companion object {
    val type: ObjectType =
            ObjectType.Builder("PinotEntityNameListSection")
                    .interfaces(listOf(failedExclusiveAction.type,
                            PlayerStateEvent.type)).build()
  }
}
