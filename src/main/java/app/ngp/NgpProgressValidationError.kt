/*
 * Holds a nullable description; toString labels it OnNGPProgress_ValidationError.
 */
package app.ngp

data class NgpProgressValidationError (
    val description : String?
) {
    override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
}
