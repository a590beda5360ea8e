/*
 * Wraps one nullable localized text value, shown by toString under the value label.
 */
package app.ngp

data class LocalizedDescriptionText(
    val value: String?
) {
    override fun toString(): String = "LocalizedDescription1(value=$value)"
}
