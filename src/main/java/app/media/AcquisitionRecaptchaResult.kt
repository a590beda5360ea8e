/*
 * Bundles a token, an error and a duration, each wrapped in PinotCapability.
 */
package app.media

import api.PinotCapability

data class AcquisitionRecaptchaResult(
    val token: PinotCapability<String>,
    val error: PinotCapability<String>,
    val durationMs: PinotCapability<Double>,
)
