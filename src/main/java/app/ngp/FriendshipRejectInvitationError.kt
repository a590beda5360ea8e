/*
 * Data holder for one nullable description, printed under the
 * OnNGPFriendship_RejectInvitationError label.
 */
package app.ngp

public data class FriendshipRejectInvitationError(
    public val description: kotlin.String?,
) {
    override fun toString(): kotlin.String = "OnNGPFriendship_RejectInvitationError(description=$description)"
}
