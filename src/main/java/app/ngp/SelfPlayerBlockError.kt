package app.ngp

/**
 * Holds the nullable description of a self-block error; toString uses the GraphQL type name.
 */
data class SelfPlayerBlockError(
  val description: String?,
) {
  override fun toString(): String = "OnNGPPlayerPrivacy_SelfPlayerBlockError(description=$description)"
}
