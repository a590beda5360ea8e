package app.ngp

/**
 * The provided user id does not exist.
 */
data class OnNGPPublicUserNotFoundError(
  val __typename: String,
  val userId: String,
  val localizedDescription: PublicUserNotFoundDescription?,
)
