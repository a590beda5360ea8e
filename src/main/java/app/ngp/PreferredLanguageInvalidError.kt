/*
 * Holds an optional description string as a value object. Equality compares it directly, so two
 * nulls count as equal.
 */
package app.ngp

class PreferredLanguageInvalidError(
  val description: String?
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreferredLanguageInvalidError) return false
    if (description != other.description) return false
    return true
  }

  /**
   * A null description yields hash 0, which stays consistent with equals.
   */
  override fun hashCode(): Int = description.hashCode()

  override fun toString(): String =
      "OnNGPPlayer_PreferredLanguageInvalidError(description=$description)"
}
