/*
 * Pairs a required PinotCapability.CapabilityId with a required PinotCapability handle.
 */
package app.media

import app.media.capability.PinotCapability

data class NGPPlayerInput(
    val id: PinotCapability.CapabilityId,
    val handle: PinotCapability,
)
