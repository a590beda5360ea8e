package app.media

import api.PinotCapability

/**
 * Holds one capability wrapping a map from SectionTreatment to treatment base input.
 */
data class PinotCapabilitiesSectionBaseInput(
    val capabilitiesBySectionTreatment: PinotCapability<HashMap<SectionTreatment, PinotCapabilitiesSectionTreatmentBaseInput>>,
)
