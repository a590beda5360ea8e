/*
 * Holds an optional message text and prints it under the label Message.
 */
package app.ngp

data class Message2(
    val value: String?
) {
    override fun toString(): String = "Message(value=$value)"
}
