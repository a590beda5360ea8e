/*
 * Wraps one nullable description value and prints it under the value label in toString.
 */
package app.ngp

data class LocalizedDescription2(
    val value: String?
) {
    override fun toString(): String = "LocalizedDescription1(value=$value)"
}
