/*
 * Carries one non-null message string as a value object, and equality, hash and text all come from
 * it. toString prints the OnNGPPlayer_HandleSuggestionsPoolExhaustedError label rather than the
 * class name.
 */
package app.ngp

class HandleSuggestionsPoolExhaustedError(
  val message: String
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HandleSuggestionsPoolExhaustedError) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int = message.hashCode()

  override fun toString(): String =
      "OnNGPPlayer_HandleSuggestionsPoolExhaustedError(message=$message)"
}
