/*
 * This is the Operation.Data result, holding a nullable savePreferredLanguage value that toString
 * shows under ngpPlayer_savePreferredLanguage.
 */
package app.ngp

import app.graphql.api.Operation

public data class SavePreferredLanguageData(
  public val savePreferredLanguage: SavePreferredLanguageResult?,
) : Operation.Data {
  override fun toString(): String = "Data(ngpPlayer_savePreferredLanguage=$savePreferredLanguage)"
}
