/*
 * Provides a color token whose colors come from one fixed table keyed first by theme and then by
 * color mode. Under Base the two modes are inverted: opaque white on Dark and opaque black on
 * Light. Debug gives both modes the same translucent green.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode as CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba as Color
import com.netflix.hawkins.consumer.tokens.model.ColorToken

internal object StatefulSystemMetricsCollector : com.netflix.hawkins.consumer.tokens.model.ColorToken {
    private val themedColors: Map<HawkinsTheme, Map<CompositeMetrics, Color>> = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to Color(red = 255, green = 255, blue = 255, alpha = 255),
            CompositeMetrics.Light to Color(red = 0, green = 0, blue = 0, alpha = 255),
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to Color(red = 15, green = 240, blue = 15, alpha = 153),
            CompositeMetrics.Light to Color(red = 15, green = 240, blue = 15, alpha = 153),
        ),
    )
    /**
     * Hands back the same private table on every read. Themes absent from it, such as Eclipse,
     * look up as null.
     */
    override val colors: Map<HawkinsTheme, Map<CompositeMetrics, Color>>
        get() = themedColors
}
