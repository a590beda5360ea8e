/*
 * Holds a player id with a __typename and an optional localized description, and all three fields
 * decide equality.
 */
package app.ngp

class PlayerLookupError(
  val __typename: String,
  val playerId: String,
  val localizedDescription: LocalizedDescription?
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerLookupError) return false
    if (__typename != other.__typename) return false
    if (playerId != other.playerId) return false
    if (localizedDescription != other.localizedDescription) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash folds the fields in declaration order. Type hash 1, id hash 2 and a null
    // description give (31*1+2)*31+0 = 1023, so reordering these lines changes every hash value.
    var result = __typename.hashCode()
    result = 31 * result + playerId.hashCode()
    result = 31 * result + (localizedDescription?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "OnNGPPlayerLookupError(__typename=$__typename, playerId=$playerId, localizedDescription=$localizedDescription)"
}
