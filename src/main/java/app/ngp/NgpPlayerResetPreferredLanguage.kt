/*
 * Holds the result of resetting the player's preferred language: a typename and two nullable
 * branches, success or error, which toString prints under their wire field names.
 */
package app.ngp

data class NgpPlayerResetPreferredLanguage(
    val typename: String,
    val onNgpPlayerResetPreferredLanguageSuccess: ResetPreferredLanguageSuccess?,
    val onNgpPlayerResetPreferredLanguageError: Description2?
) {
    override fun toString(): String =
        "NgpPlayer_resetPreferredLanguage(__typename=$typename, onNGPPlayer_ResetPreferredLanguageSuccess=$onNgpPlayerResetPreferredLanguageSuccess, onNGPPlayer_ResetPreferredLanguageError=$onNgpPlayerResetPreferredLanguageError)"
}
