package app.ngp

/**
 * Holds a nullable unblocked id, and prints it under a GraphQL-style success label.
 */
data class RemovePlayerBlockSuccess(
    val unblockedId: String?
) {
    override fun toString(): String = "OnNGPPlayerPrivacy_RemovePlayerBlockSuccess(unblockedId=$unblockedId)"
}
