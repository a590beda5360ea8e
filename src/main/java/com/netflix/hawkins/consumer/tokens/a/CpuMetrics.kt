/*
 * Supplies a two-theme color token. Base uses Rgba(255, 255, 255, 179) in Dark and Rgba(0, 0, 0,
 * 179) in Light, keeping the same last component in both modes.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode as CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.ColorToken

object CpuMetrics : com.netflix.hawkins.consumer.tokens.model.ColorToken {
    /**
     * Debug uses 51 as its last component, like the tokens above that use 51 rather than 153.
     */
    override val colors: Map<HawkinsTheme, Map<CompositeMetrics, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to Rgba(255, 255, 255, 179),
            CompositeMetrics.Light to Rgba(0, 0, 0, 179),
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to Rgba(15, 240, 15, 51),
            CompositeMetrics.Light to Rgba(15, 240, 15, 51),
        ),
    )
}
