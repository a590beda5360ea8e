/*
 * Holds one required sender id string, with data-class equality and copy.
 */
package app.media

data class NGPFriendship_AcceptInvitationInput(
    val senderId: String,
)
