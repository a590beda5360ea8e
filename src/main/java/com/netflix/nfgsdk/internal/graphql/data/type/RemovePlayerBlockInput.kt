package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * As a data class, two inputs with the same playerId compare equal.
 */
public data class RemovePlayerBlockInput(
  public val playerId: String,
) {
  // The string form carries the schema's input type name.
  override fun toString(): String = "NGPPlayerPrivacy_RemovePlayerBlockInput(playerId=$playerId)"
}
