package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * receiverId is required, and equality and hashing depend on it alone.
 */
public data class SendInvitationInput(
  public val receiverId: String,
) {
  // The string form carries the schema's input type name.
  override fun toString(): String = "NGPFriendship_SendInvitationInput(receiverId=$receiverId)"
}
