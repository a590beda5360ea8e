/*
 * Carries the optional description text of a progress validation error.
 */
package app.ngp

data class NgpProgressValidationError2(
    val description: String?
) {
    override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
}
