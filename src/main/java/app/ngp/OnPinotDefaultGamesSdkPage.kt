/*
 * Pairs a __typename with a PlayerPayload fragment, using the data-class equality and toString.
 */
package app.ngp

import app.graphql.fragments.PlayerPayload

data class OnPinotDefaultGamesSdkPage(
  val __typename: String,
  val pinotDefaultGamesSdkPageFragment: PlayerPayload
)
