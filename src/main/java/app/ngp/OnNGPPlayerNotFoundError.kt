package app.ngp

/**
 * Player not found
 */
data class OnNGPPlayerNotFoundError(
  val __typename: String,
  val playerId: String,
  val localizedDescription: PlayerNotFoundDescription?,
)
