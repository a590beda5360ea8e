/*
 * Exposes, through one getter, the descriptor held by FriendshipAlreadyExistsErrorType.
 */
package app.media

import app.media.capability.CapabilityDescriptor

object AddToListCapabilitiesHolder {

    fun getAddToListCapability(): CapabilityDescriptor = FriendshipAlreadyExistsErrorType.descriptor
}
