package app.ngp

import app.fragments.PlayerFields

/**
 * __typename holds the concrete GraphQL type; playerFields carries the fragment fields.
 */
data class Player(
  val __typename: String,
  val playerFields: PlayerFields,
)
