/*
 * Builds one object type descriptor whose interface list repeats PreferredLanguageResetCached's
 * three entries in the same order, under another type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageSet {
  companion object {
    val type: ObjectType =
            ObjectType.Builder("PinotEntityPlaybackAction")
                    .interfaces(listOf(startSession.getType(),
                            ValidateInput.type,
                            SelectProfileCommand.unifiedEntityAction)).build()
  }
}
