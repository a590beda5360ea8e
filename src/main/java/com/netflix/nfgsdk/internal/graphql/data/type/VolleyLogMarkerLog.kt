/*
 * Input object with one required senderId string; equality, hash and text use it alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * senderId is required and non-null, with no Optional wrapper to omit it.
 */
class VolleyLogMarkerLog(
  public val senderId: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is VolleyLogMarkerLog) {
      return false
    }
    if (senderId != other.senderId) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = senderId.hashCode()

  override fun toString(): String = "NGPFriendship_RejectInvitationInput(senderId=$senderId)"
}
