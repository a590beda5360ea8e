/*
 * Exposes, through one getter, the descriptor held by UPIHandleModerationErrorType.
 */
package app.media

import app.media.capability.CapabilityDescriptor

object CountdownCapabilitiesHolder {

    fun getCountdownCapability(): CapabilityDescriptor = UPIHandleModerationErrorType.descriptor
}
