/*
 * Holds compiled argument definitions named first, last, before, after and maxEntries, together
 * with the NGPLeaderboard object type, all built once when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class NGPLeaderboardArguments {
  companion object Provider {
    val firstArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    val firstAltArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    val lastArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("last").build()

    val beforeArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("before").build()

    val afterArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    /**
     * Each definition is built from its argument name alone, with no other builder settings.
     */
    val maxEntriesArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("maxEntries").build()

    /**
     * Built with no interfaces and kept beside the arguments rather than in a Provider of its own.
     */
    val leaderboardType: ObjectType = ObjectType.Builder("NGPLeaderboard").build()
  }
}
