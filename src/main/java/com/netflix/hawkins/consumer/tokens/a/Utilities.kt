/*
 * Provides a half-transparent grey color token that is identical in both color modes under each
 * theme. Debug switches to the shared 60% green.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode as CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba as Color
import com.netflix.hawkins.consumer.tokens.model.ColorToken

internal object Utilities : com.netflix.hawkins.consumer.tokens.model.ColorToken {
    private val themedColors: Map<HawkinsTheme, Map<CompositeMetrics, Color>> = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to Color(red = 128, green = 128, blue = 128, alpha = 128),
            CompositeMetrics.Light to Color(red = 128, green = 128, blue = 128, alpha = 128),
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to Color(red = 15, green = 240, blue = 15, alpha = 153),
            CompositeMetrics.Light to Color(red = 15, green = 240, blue = 15, alpha = 153),
        ),
    )
    /**
     * Returns the same private table on each read. Themes other than Base and Debug look up as
     * null.
     */
    override val colors: Map<HawkinsTheme, Map<CompositeMetrics, Color>>
        get() = themedColors

}
