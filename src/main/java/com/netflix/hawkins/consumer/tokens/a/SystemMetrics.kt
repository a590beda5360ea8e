/*
 * Provides a grey color token that ignores the color mode: both modes map to the same value within
 * each theme, so only the theme decides the result. It is the faintest Base grey here, below
 * Utilities at 128 and SystemMetricsLoggerDelegate at 179.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode as CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba as Color
import com.netflix.hawkins.consumer.tokens.model.ColorToken

internal object SystemMetrics : com.netflix.hawkins.consumer.tokens.model.ColorToken {
    private val themedColors: Map<HawkinsTheme, Map<CompositeMetrics, Color>> = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to Color(red = 128, green = 128, blue = 128, alpha = 102),     // #808080 40%
            CompositeMetrics.Light to Color(red = 128, green = 128, blue = 128, alpha = 102),    // #808080 40%
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to Color(red = 15, green = 240, blue = 15, alpha = 153),       // #0FF00F 60%
            CompositeMetrics.Light to Color(red = 15, green = 240, blue = 15, alpha = 153),      // #0FF00F 60%
        ),
    )

    /**
     * Returns the same private table on each read. A theme it lacks, such as Eclipse, yields null
     * when looked up, since only Base and Debug are keys.
     */
    override val colors: Map<HawkinsTheme, Map<CompositeMetrics, Color>>
        get() = themedColors
}
