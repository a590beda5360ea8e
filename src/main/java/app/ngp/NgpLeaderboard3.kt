/*
 * Pairs a __typename string with an optional OnLeaderboard payload. Equality covers both fields,
 * and the hash folds them together as 31*type + payload.
 */
package app.ngp

class NgpLeaderboard3(
  val __typename: String,
  val onNGPLeaderboard: OnLeaderboard?
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpLeaderboard3) return false
    if (__typename != other.__typename) return false
    if (onNGPLeaderboard != other.onNGPLeaderboard) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A missing payload adds 0, so a typename hash of 4 with no leaderboard gives 124.
    result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
