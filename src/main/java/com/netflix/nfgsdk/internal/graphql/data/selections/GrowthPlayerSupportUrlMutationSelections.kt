/*
 * Gives the player support URL mutation an empty compiled selection list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledSelection

/**
 * The player support URL mutation's compiled selections, which the code names but does not hold
 * (the tree's GrowthPlayerSupportUrlSelections names schema members it does not hold). Only Apollo's
 * normalized cache reads them and the SDK uses none, so they hold no fields.
 */
object GrowthPlayerSupportUrlMutationSelections {
  /**
   * A new empty list is returned on each call, so callers iterating it see no fields.
   */
  fun root(): List<CompiledSelection> = emptyList()
}
