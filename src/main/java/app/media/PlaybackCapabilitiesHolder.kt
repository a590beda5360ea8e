/*
 * Exposes, through one getter, the descriptor held by FriendshipSendInvitationSuccessType.
 */
package app.media

import app.media.capability.CapabilityDescriptor

object PlaybackCapabilitiesHolder {

    fun getPlaybackCapability(): CapabilityDescriptor = FriendshipSendInvitationSuccessType.descriptor
}
