/*
 * Supplies a color token whose Base values are those of CpuFrequencyMetrics swapped between modes.
 * Dark gets Rgba(255, 255, 255, 255) and Light gets Rgba(0, 0, 0, 255).
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode as CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.ColorToken

object CpuFrequencyMetricsCollector : com.netflix.hawkins.consumer.tokens.model.ColorToken {
    /**
     * Debug keeps the same Rgba for both modes, so a mode change only alters the result under
     * Base.
     */
    override val colors: Map<HawkinsTheme, Map<CompositeMetrics, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to Rgba(255, 255, 255, 255),
            CompositeMetrics.Light to Rgba(0, 0, 0, 255),
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to Rgba(15, 240, 15, 153),
            CompositeMetrics.Light to Rgba(15, 240, 15, 153),
        ),
    )
}
