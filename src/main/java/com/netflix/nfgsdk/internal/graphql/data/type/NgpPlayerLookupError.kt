/*
 * Declares the NGPPlayerLookupError object type for Apollo with NGPErrorOutcome.metric as its one
 * listed interface; the descriptor is built once and exposed through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NgpPlayerLookupError {
  public companion object {
    private val definition: ObjectType =
        ObjectType
            .Builder("NGPPlayerLookupError")
            .interfaces(
                listOf(
                    NGPErrorOutcome.metric
                )
            )
            .build()

    public val type: ObjectType
      get() = definition
  }
}
