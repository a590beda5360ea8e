/*
 * Input object with one required playerId string; equality, hash and text use it alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * playerId is required and non-null, with no Optional wrapper to omit it.
 */
class VolleyLogMarkerLogMarker(
  public val playerId: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is VolleyLogMarkerLogMarker) {
      return false
    }
    if (playerId != other.playerId) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = playerId.hashCode()

  override fun toString(): String = "NGPFriendship_RemoveFriendInput(playerId=$playerId)"
}
