/*
 * Holds the result of sending a friendship invitation as a typename string plus four nullable
 * outcome slots: success, duplicate invitation, friendship already exists, or a general send
 * error. As a data class, it takes equality and hashing from all five fields.
 */
package app.ngp

data class NgpFriendshipSendInvitation(
    val typename: String,
    val sendInvitationSuccess: OnNGPFriendshipSendInvitationSuccess?,
    val duplicateInvitationError: DuplicateInvitationError?,
    val friendshipAlreadyExistsError: Description?,
    val sendInvitationError: SendInvitationError?
) {
    /**
     * The printed keys use the underscored, On-prefixed names rather than the property names.
     */
    override fun toString(): String =
        "NgpFriendship_sendInvitation(__typename=$typename, onNGPFriendship_SendInvitationSuccess=$sendInvitationSuccess" +
            ", onNGPFriendship_DuplicateInvitationError=$duplicateInvitationError, onNGPFriendship_FriendshipAlreadyExistsError=" +
            "$friendshipAlreadyExistsError, onNGPFriendship_SendInvitationError=$sendInvitationError)"
}
