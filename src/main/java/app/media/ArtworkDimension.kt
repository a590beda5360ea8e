/*
 * Bundles six required PinotCapability values that cover artwork size, matching, variance and
 * scaling.
 */
package app.media

import app.media.capability.PinotCapability

data class ArtworkDimension(
    val width: PinotCapability,
    val height: PinotCapability,
    val matchStrategy: PinotCapability,
    val widthVariance: PinotCapability,
    val heightVariance: PinotCapability,
    val scaleStrategy: PinotCapability,
)
