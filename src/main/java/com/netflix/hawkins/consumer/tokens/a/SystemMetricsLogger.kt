/*
 * Provides a color token that is one opaque dark red under Base for both color modes, and the
 * shared 60% green under Debug. Its Base value equals Sysconf's Base Dark entry, so only Sysconf
 * varies this red by mode.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode as CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba as Color
import com.netflix.hawkins.consumer.tokens.model.ColorToken

internal object SystemMetricsLogger : com.netflix.hawkins.consumer.tokens.model.ColorToken {
    private val themedColors: Map<HawkinsTheme, Map<CompositeMetrics, Color>> = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to Color(red = 153, green = 22, blue = 29, alpha = 255),     // #99161D 100%
            CompositeMetrics.Light to Color(red = 153, green = 22, blue = 29, alpha = 255),    // #99161D 100%
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to Color(red = 15, green = 240, blue = 15, alpha = 153),     // #0FF00F 60%
            CompositeMetrics.Light to Color(red = 15, green = 240, blue = 15, alpha = 153),    // #0FF00F 60%
        )
    )

    /**
     * Returns the same private table on each read. Lookups by a theme other than Base or Debug get
     * null.
     */
    override val colors: Map<HawkinsTheme, Map<CompositeMetrics, Color>>
        get() = themedColors
}
