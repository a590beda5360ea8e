/*
 * Exposes, through one getter, the descriptor held by LimitsType.
 */
package app.media

import app.media.capability.CapabilityDescriptor

object HawkinsCapabilitiesHolder {

    fun getHawkinsCapability(): CapabilityDescriptor = LimitsType.descriptor
}
