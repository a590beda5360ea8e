package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * GraphQL interface type `PinotContextualEvidenceContainer`.
 */
class PushTokenRequested {
  /**
   * This property is named token, not definition, so references must use that name.
   */
  companion object {
    /**
     * The [InterfaceType] definition of this type.
     */
    val token: InterfaceType = InterfaceType.Builder("PinotContextualEvidenceContainer").build()
  }
}
