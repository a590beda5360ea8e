/*
 * Holds a nullable description; toString labels it OnNGPFriendship_AcceptInvitationError.
 */
package app.ngp

data class NgpFriendshipAcceptError (
    val description : String?
) {
    override fun toString(): String =
        "OnNGPFriendship_AcceptInvitationError(description=$description)"
}
