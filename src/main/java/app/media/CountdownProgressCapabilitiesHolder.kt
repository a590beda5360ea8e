/*
 * Exposes, through one getter, the descriptor held by LoginSuccessType.
 */
package app.media

import app.media.capability.CapabilityDescriptor

object CountdownProgressCapabilitiesHolder {

    fun getCountdownProgressCapability(): CapabilityDescriptor = LoginSuccessType.descriptor
}
