/*
 * Data holder for one nullable description, printed as OnNGPProgress_ValidationError.
 */
package app.ngp

public data class ProgressValidationError(
    public val description: kotlin.String?,
) {
    override fun toString(): kotlin.String = "OnNGPProgress_ValidationError(description=$description)"
}
