/*
 * Holds gate settings: gate locations, a maximum failure count and an age gate, each of which may
 * be null.
 */
package app.ngp

import app.media.GateLocation

data class NgpPlayerGateConfig(
    val gateLocations: List<GateLocation>?,
    val maximumGateFailures: Int?,
    val playerAgeGate: PlayerAgeGate2?
)
