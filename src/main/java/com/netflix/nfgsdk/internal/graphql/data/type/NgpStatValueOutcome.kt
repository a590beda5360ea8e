/*
 * Describes the union NGPStat_StatValueOutcome with three members, some read as properties and
 * others through calls, all evaluated once when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class NgpStatValueOutcome {
  public companion object {
    private val definition: UnionType =
        UnionType(
            "NGPStat_StatValueOutcome",
            ComposeViewOverlayManager.type,
            NGPStat_UnknownStatDefinitionError.type(),
            NGPStat_StatValueNotFoundError.getType()
        )

    public val type: UnionType
      get() = definition
  }
}
