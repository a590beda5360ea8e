/*
 * Provides a color token that is one opaque red under Base whatever the color mode, and the shared
 * 60% green under Debug. The same red channels, 229, 9 and 20, appear in Sysconf's Light entry,
 * but there at alpha 179 instead of 255.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode as CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba as Color
import com.netflix.hawkins.consumer.tokens.model.ColorToken

internal object SystemMetricsCollector : com.netflix.hawkins.consumer.tokens.model.ColorToken {
    private val themedColors: Map<HawkinsTheme, Map<CompositeMetrics, Color>> = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to Color(red = 229, green = 9, blue = 20, alpha = 255),        // #E50914 100%
            CompositeMetrics.Light to Color(red = 229, green = 9, blue = 20, alpha = 255),       // #E50914 100%
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to Color(red = 15, green = 240, blue = 15, alpha = 153),       // #0FF00F 60%
            CompositeMetrics.Light to Color(red = 15, green = 240, blue = 15, alpha = 153),      // #0FF00F 60%
        ),
    )
    /**
     * Returns the one private table on every read. Eclipse, like any theme not listed, looks up as
     * null.
     */
    override val colors: Map<HawkinsTheme, Map<CompositeMetrics, Color>>
        get() = themedColors
}
