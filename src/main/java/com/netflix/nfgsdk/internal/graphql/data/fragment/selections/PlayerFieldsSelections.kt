/*
 * Supplies an empty selection list for the playerFields fragment, which NGPPlayer fragments
 * elsewhere attach as their selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledSelection

/**
 * Stand-in for the compiled selections of the playerFields fragment: the tree's copy
 * (PlayerProfileSelections) hides its field names behind a string decoder and stays out of the
 * build. Only Apollo's normalized cache reads compiled selections and the SDK uses none, so this
 * holds no fields; the operations' documents still ask for the fragment's fields.
 */
object PlayerFieldsSelections {
  /**
   * A fragment given this list selects no fields through it.
   */
  val root: List<CompiledSelection> = emptyList()
}
