/*
 * Holds an optional description as a value object. Two instances are equal when their descriptions
 * match, and two nulls also count as equal.
 */
package app.ngp

class InvitationNotFoundError(
  val description: String?
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvitationNotFoundError) return false
    if (description != other.description) return false
    return true
  }

  /**
   * A null description hashes to 0 through Kotlin's nullable hashCode extension, which keeps the
   * hash consistent with equals.
   */
  override fun hashCode(): Int = description.hashCode()

  override fun toString(): String =
      "OnNGPFriendship_InvitationNotFoundError(description=$description)"
}
