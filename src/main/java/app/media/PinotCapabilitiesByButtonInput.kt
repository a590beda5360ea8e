/*
 * Collects nine required PinotCapability values, one per button or countdown variant, with no
 * defaults.
 */
package app.media

import app.media.capability.PinotCapability

/**
 * Data-class equality compares all nine fields, so two inputs are equal only when every capability
 * matches.
 */
data class PinotCapabilitiesByButtonInput(
    val pinotPlayback: PinotCapability,
    val pinotAddToList: PinotCapability,
    val pinotTextWithChevron: PinotCapability,
    val pinotPrePostPlayCountdown: PinotCapability,
    val pinotPrePostPlayCountdownWithProgressBar: PinotCapability,
    val pinotPrePostPlayDefault: PinotCapability,
    val pinotHawkins: PinotCapability,
    val pinotCountdownHawkins: PinotCapability,
    val ab67034_pinotArtwork: PinotCapability,
)
