/*
 * Holds the optional receiverId, which toString prints under an underscored label.
 */
package app.ngp

data class OnNGPFriendshipSendInvitationSuccess(
  val receiverId: String?,
) {
  override fun toString(): String = "OnNGPFriendship_SendInvitationSuccess(receiverId=$receiverId)"
}
