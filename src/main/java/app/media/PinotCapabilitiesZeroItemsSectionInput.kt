package app.media

import api.PinotCapability

/**
 * Wraps a single section base input capability and adds no other fields.
 */
data class PinotCapabilitiesZeroItemsSectionInput(
    val base: PinotCapability<PinotCapabilitiesSectionBaseInput>,
)
