/*
 * Holds the preferred language for a game, and toString prints as
 * OnNGPPlayer_ResetPreferredLanguageSuccess.
 */
package app.ngp

data class ResetPreferredLanguageSuccess(
  val preferredLanguageForGame: String
) {
  override fun toString(): String =
    "OnNGPPlayer_ResetPreferredLanguageSuccess(preferredLanguageForGame=$preferredLanguageForGame)"
}
