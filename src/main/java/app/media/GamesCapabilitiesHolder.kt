/*
 * Exposes, through one getter, the descriptor held by PlayerResetPreferredLanguageSuccessType.
 */
package app.media

import app.media.capability.CapabilityDescriptor

object GamesCapabilitiesHolder {

    fun getGamesCapability(): CapabilityDescriptor = PlayerResetPreferredLanguageSuccessType.descriptor
}
