package app.media

import api.PinotCapability

/**
 * Wraps a single Boolean capability that the code names canHandleActions.
 */
data class PinotCapabilitiesButtonBaseInput(
    val canHandleActions: PinotCapability<Boolean>,
)
