/*
 * Holds a user id with a __typename and an optional LocalizedDescription2. All three fields take
 * part in equality and hashing.
 */
package app.ngp

class PublicUserLookupError(
  val __typename: String,
  val userId: String,
  val localizedDescription: LocalizedDescription2?
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PublicUserLookupError) return false
    if (__typename != other.__typename) return false
    if (userId != other.userId) return false
    if (localizedDescription != other.localizedDescription) return false
    return true
  }

  override fun hashCode(): Int {
    // For example, type hash 1, user id hash 2 and description hash 3 give (31*1+2)*31+3 = 1026.
    // Int overflow wraps.
    var result = __typename.hashCode()
    result = 31 * result + userId.hashCode()
    result = 31 * result + (localizedDescription?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "OnNGPPublicUserLookupError(__typename=$__typename, userId=$userId, localizedDescription=$localizedDescription)"
}
