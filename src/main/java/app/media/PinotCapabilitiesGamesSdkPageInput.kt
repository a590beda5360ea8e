/*
 * Wraps a single required PinotCapability.CapabilityValue named base.
 */
package app.media

import app.media.capability.PinotCapability

data class PinotCapabilitiesGamesSdkPageInput(
    val base: PinotCapability.CapabilityValue,
)
