package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * guestPlayerId is non-nullable, so this input cannot be built without it.
 */
public data class ClaimGuestInput(
  public val guestPlayerId: String,
) {
  // The string form carries the schema's input type name.
  override fun toString(): String = "NGPPlayer_ClaimGuestInput(guestPlayerId=$guestPlayerId)"
}
