/*
 * Holds a current player's id and the list of friendship invitations that player received, and
 * toString prints as OnNGPCurrentPlayer.
 */
package app.ngp

data class OnNgpCurrentPlayer(
  val id: String,
  val friendshipReceivedInvitations: List<FriendshipReceivedInvitation>
) {
  override fun toString(): String =
    "OnNGPCurrentPlayer(id=$id, friendshipReceivedInvitations=$friendshipReceivedInvitations)"
}
