/*
 * Exposes, through one getter, the descriptor held by FriendshipDuplicateInvitationErrorType.
 */
package app.media

import app.media.capability.CapabilityDescriptor

object ArtworkVariantCapabilitiesHolder {

    fun getArtworkVariantCapability(): CapabilityDescriptor = FriendshipDuplicateInvitationErrorType.descriptor
}
