/*
 * Builds one schema object type descriptor that declares three interfaces, taken in listed order
 * from other type classes' companion values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageResetCached {
  companion object {
    val type: ObjectType =
            ObjectType.Builder("PinotEntityShareAction")
                    .interfaces(listOf(startSession.getType(),
                            ValidateInput.type,
                            SelectProfileCommand.unifiedEntityAction)).build()
  }
}
