/*
 * Holds a nullable error description, and toString prints as OnNGPFriendship_SendInvitationError.
 */
package app.ngp

data class SendInvitationError(
  val description: String?
) {
  override fun toString(): String = "OnNGPFriendship_SendInvitationError(description=$description)"
}
