/*
 * Holds the Apollo InterfaceType for the schema's ErrorOutcome interface, declared without
 * supertypes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class ErrorOutcomeType {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("ErrorOutcome").build()
  }
}
