/*
 * Holds the accept-invitation result and prints it under the ngpFriendship_acceptInvitation label.
 */
package app.ngp

data class AcceptInvitationData(
    val ngpFriendshipAcceptInvitation: AcceptInvitationResult
) : s5.a0_2.a_2 {
    override fun toString(): String = "Data(ngpFriendship_acceptInvitation=$ngpFriendshipAcceptInvitation)"
}
