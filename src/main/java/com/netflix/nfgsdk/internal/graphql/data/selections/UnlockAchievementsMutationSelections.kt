/*
 * Exposes the selections as a property, set once to an empty list when the object is first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledSelection

/** The unlock mutation's compiled selections: they serve only Apollo's normalized cache, which the SDK does not use. */
object UnlockAchievementsMutationSelections {
    val root: List<CompiledSelection> = emptyList()
}
