package app.ngp

/**
 * All three on* branches are nullable; __typename names the concrete type returned.
 */
public data class Player(
  public val __typename: String,
  public val onNgpPlayer: OnNgpPlayer?,
  public val onNgpPlayerNotFoundError: PlayerNotFoundError?,
  public val onNgpPlayerLookupError: PlayerLookupError?,
) {
  override fun toString(): String =
      "NgpPlayer(__typename=${__typename}, onNGPPlayer=$onNgpPlayer, onNGPPlayerNotFoundError=$onNgpPlayerNotFoundError" +
          ", onNGPPlayerLookupError=$onNgpPlayerLookupError)"
}
