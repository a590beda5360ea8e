/*
 * Wraps a single PinotCapability.CapabilityValue named canHandleEntityKinds.
 */
package app.media

import app.media.capability.PinotCapability

data class PinotCapabilitiesEntityTreatmentBaseInput(
    val canHandleEntityKinds: PinotCapability.CapabilityValue,
)
