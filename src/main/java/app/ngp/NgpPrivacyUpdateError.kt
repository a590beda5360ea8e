/*
 * Holds a nullable description; toString labels it OnNGPPlayerPrivacy_UpdatePrivacySettingError.
 */
package app.ngp

data class NgpPrivacyUpdateError (
    val description : String?
) {
    override fun toString(): String =
        "OnNGPPlayerPrivacy_UpdatePrivacySettingError(description=$description)"
}
