/*
 * Carries an optional description, which toString prints under the
 * OnNGPFriendship_DuplicateInvitationError label.
 */
package app.ngp

data class DuplicateInvitationError(
    val description: String?
) {
    override fun toString(): String = "OnNGPFriendship_DuplicateInvitationError(description=$description)"
}
