package app.media

import api.PinotCapability

/**
 * Pairs a section-treatment base capability with a Boolean capability for handling hidden
 * entities.
 */
data class PinotCapabilitiesBillboardSectionTreatmentInput(
    val base: PinotCapability<PinotCapabilitiesSectionTreatmentBaseInput>,
    val canHandleHiddenEntities: PinotCapability<Boolean>,
)
