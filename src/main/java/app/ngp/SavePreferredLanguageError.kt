package app.ngp

/**
 * Holds a nullable error description, and prints it under the
 * OnNGPPlayer_SavePreferredLanguageError label.
 */
data class SavePreferredLanguageError(
    val description: String?
) {
    override fun toString(): String = "OnNGPPlayer_SavePreferredLanguageError(description=$description)"
}
