/*
 * Pairs a __typename with a PlayerSnapshot, and toString labels it CurrentSnapshot rather than
 * CurrentSnapshot2.
 */
package app.ngp

import app.graphql.fragments.PlayerSnapshot

data class CurrentSnapshot2(
  val __typename: String,
  val snapshot: PlayerSnapshot
) {
  override fun toString(): String = "CurrentSnapshot(__typename=${__typename}, snapshot=$snapshot)"
}
