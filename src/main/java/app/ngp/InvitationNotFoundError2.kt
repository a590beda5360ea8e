/*
 * Carries an optional description and prints it under the OnNGPFriendship_InvitationNotFoundError
 * label.
 */
package app.ngp

data class InvitationNotFoundError2(
    val description: String?,
) {
    override fun toString(): String = "OnNGPFriendship_InvitationNotFoundError(description=$description)"
}
