/*
 * Pairs a received invitation's sender with its createdAt value, which is typed Any.
 */
package app.ngp

data class FriendshipReceivedInvitation(
    val createdAt: Any,
    val sender: Sender
)
