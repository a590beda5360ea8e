/*
 * Declares the GraphQL interface type "PinotTrackable" once, in the companion, with no extra
 * settings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class ValidateInput {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("PinotTrackable")
        .build()
  }
}
