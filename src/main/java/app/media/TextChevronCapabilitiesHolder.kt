/*
 * Exposes, through one getter, the descriptor held by LeaderboardVersionNotFoundErrorType.
 */
package app.media

import app.media.capability.CapabilityDescriptor

object TextChevronCapabilitiesHolder {

    fun getTextChevronCapability(): CapabilityDescriptor = LeaderboardVersionNotFoundErrorType.descriptor
}
