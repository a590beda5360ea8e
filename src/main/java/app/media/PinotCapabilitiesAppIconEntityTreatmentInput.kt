/*
 * Holds two required PinotCapability values, named base and canHandleActions.
 */
package app.media

import app.media.capability.PinotCapability

data class PinotCapabilitiesAppIconEntityTreatmentInput(
    val base: PinotCapability,
    val canHandleActions: PinotCapability,
)
