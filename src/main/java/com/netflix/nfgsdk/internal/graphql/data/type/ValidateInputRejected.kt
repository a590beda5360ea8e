/*
 * Declares GraphQL object type "PinotSuggestionEntityTreatment", implementing EntityTreatment's
 * interface, built once when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ValidateInputRejected {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotSuggestionEntityTreatment")
        .interfaces(
            listOf(
                EntityTreatment.type
            )
        )
        .build()
  }
}
