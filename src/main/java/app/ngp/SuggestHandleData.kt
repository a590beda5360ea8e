/*
 * This is the Operation.Data result, holding the required ngpPlayer_suggestHandle value, which
 * toString prints unchanged.
 */
package app.ngp

import app.graphql.api.Operation

public data class SuggestHandleData(
  public val ngpPlayer_suggestHandle: PlayerSuggestHandle,
) : Operation.Data {
  override fun toString(): String = "Data(ngpPlayer_suggestHandle=$ngpPlayer_suggestHandle)"
}
