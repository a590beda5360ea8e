/*
 * Holds an optional localized text value and prints it as LocalizedDescription.
 */
package app.ngp

data class LocalizedDescription3(
    val value: String?
) {
    override fun toString(): String = "LocalizedDescription(value=$value)"
}
