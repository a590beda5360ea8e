/*
 * Pairs a GraphQL __typename string with the PlayerSnapshot fragment it carries.
 */
package app.ngp

import app.fragments.PlayerSnapshot

data class CurrentSnapshot(
  val __typename: String,
  val snapshot: PlayerSnapshot,
)
