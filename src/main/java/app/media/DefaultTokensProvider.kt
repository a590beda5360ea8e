/*
 * Returns PlayerPrivacyUpdatePrivacySettingErrorType.descriptor as a z_2, holding no state of its
 * own.
 */
package app.media

import s5.z_2

object DefaultTokensProvider {
    fun getDefaultTokens(): z_2 {
        return PlayerPrivacyUpdatePrivacySettingErrorType.descriptor
    }
}
