/*
 * Holds a __typename and three nullable variants: player, not-found error and lookup error.
 * Nothing here checks how many of them are set, and toString prints under the name NgpPlayer.
 */
package app.ngp

data class NgpPlayerData(
  val __typename: String,
  val onNGPPlayer: OnNgpPlayer?,
  val onNGPPlayerNotFoundError: OnNgpPlayerNotFoundError?,
  val onNGPPlayerLookupError: OnNGPPlayerLookupError?
) {
  override fun toString(): String =
    "NgpPlayer(__typename=${__typename}, onNGPPlayer=$onNGPPlayer, onNGPPlayerNotFoundError=$onNGPPlayerNotFoundError, onNGPPlayerLookupError=$onNGPPlayerLookupError)"
}
