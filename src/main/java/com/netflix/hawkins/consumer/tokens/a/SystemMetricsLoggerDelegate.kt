/*
 * Provides a grey color token whose opacity varies by theme and mode, read through colors. It is
 * the only token here with an Eclipse entry, so for Eclipse it resolves where the others give
 * null. Both Base and Eclipse keep Dark at 70% and vary only Light.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode as CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba as Color
import com.netflix.hawkins.consumer.tokens.model.ColorToken

internal object SystemMetricsLoggerDelegate : com.netflix.hawkins.consumer.tokens.model.ColorToken {
    private val themedColors: Map<HawkinsTheme, Map<CompositeMetrics, Color>> = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to Color(red = 128, green = 128, blue = 128, alpha = 179),  // #808080 70%
            CompositeMetrics.Light to Color(red = 128, green = 128, blue = 128, alpha = 255),   // #808080 100%
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to Color(red = 15, green = 240, blue = 15, alpha = 153),     // #0FF00F 60%
            CompositeMetrics.Light to Color(red = 15, green = 240, blue = 15, alpha = 153),    // #0FF00F 60%
        ),
        HawkinsTheme.Eclipse to mapOf(
            CompositeMetrics.Dark to Color(red = 128, green = 128, blue = 128, alpha = 179),  // #808080 70%
            CompositeMetrics.Light to Color(red = 128, green = 128, blue = 128, alpha = 230),  // #808080 90%
        ),
    )

    /**
     * Returns the same private three-theme table on every read. Any theme outside Base, Debug and
     * Eclipse looks up as null.
     */
    override val colors: Map<HawkinsTheme, Map<CompositeMetrics, Color>>
        get() = themedColors
}
