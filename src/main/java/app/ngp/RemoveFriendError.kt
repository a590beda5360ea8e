package app.ngp

/**
 * Holds a nullable error description, and prints it under the OnNGPFriendship_RemoveFriendError
 * label.
 */
data class RemoveFriendError(
    val description: String?
) {
    override fun toString(): String = "OnNGPFriendship_RemoveFriendError(description=$description)"
}
