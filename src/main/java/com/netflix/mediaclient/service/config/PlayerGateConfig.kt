/*
 * Bundles gate locations, a maximum failure count and age-gate settings.
 */
package com.netflix.mediaclient.service.config

data class PlayerGateConfig(
    val gateLocations: List<PlayerGateLocation>,
    val maximumGateFailures: Int,
    val playerAgeGate: PlayerAgeGate
)
