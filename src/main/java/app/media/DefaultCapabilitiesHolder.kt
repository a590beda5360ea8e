/*
 * Exposes, through one getter, the descriptor held by UPIHandleUnavailableErrorType.
 */
package app.media

import app.media.capability.CapabilityDescriptor

object DefaultCapabilitiesHolder {

    fun getDefaultCapability(): CapabilityDescriptor = UPIHandleUnavailableErrorType.descriptor
}
