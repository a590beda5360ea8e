package app.ngp

import app.fragments.PlayerFields

/**
 * __typename holds the concrete GraphQL type; playerFields carries the fragment fields.
 * All three on* branches are nullable; __typename names the concrete type returned.
 */
data class Player(
  val __typename: String,
  val playerFields: PlayerFields,
  val onNgpPlayer: OnNgpPlayer? = null,
  val onNgpPlayerNotFoundError: PlayerNotFoundError? = null,
  val onNgpPlayerLookupError: PlayerLookupError? = null,
) {
  override fun toString(): String =
      "NgpPlayer(__typename=${__typename}, playerFields=$playerFields, onNGPPlayer=$onNgpPlayer, onNGPPlayerNotFoundError=$onNgpPlayerNotFoundError" +
          ", onNGPPlayerLookupError=$onNgpPlayerLookupError)"
}
