/*
 * Exposes the descriptor held by UPIHandleErrorType, typed as an ArtworkCapabilityDescriptor.
 */
package app.media

import app.media.capability.ArtworkCapabilityDescriptor

object ArtworkCapabilitiesHolder {

    fun getArtworkCapability(): ArtworkCapabilityDescriptor = UPIHandleErrorType.descriptor
}
