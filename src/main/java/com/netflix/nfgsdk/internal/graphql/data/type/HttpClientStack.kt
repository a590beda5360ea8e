/*
 * Carries one required, non-null playerId string, and toString prints it under a fixed label.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class HttpClientStack (
  val playerId: String
)
{
  override fun toString(): String = "NGPPlayerPrivacy_AddPlayerBlockInput(playerId=$playerId)"
}
