/*
 * Provides a color token from a fixed theme-to-mode table, read through colors. It is the only
 * token here whose Base entries differ by mode in both hue and alpha. Its Debug green is fainter
 * than in any other token.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode as CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba as Color
import com.netflix.hawkins.consumer.tokens.model.ColorToken

internal object Sysconf : com.netflix.hawkins.consumer.tokens.model.ColorToken {
    private val themedColors: Map<HawkinsTheme, Map<CompositeMetrics, Color>> = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to Color(red = 153, green = 22, blue = 29, alpha = 255),
            CompositeMetrics.Light to Color(red = 229, green = 9, blue = 20, alpha = 179),
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to Color(red = 15, green = 240, blue = 15, alpha = 51),
            CompositeMetrics.Light to Color(red = 15, green = 240, blue = 15, alpha = 51),
        ),
    )
    override val colors: Map<HawkinsTheme, Map<CompositeMetrics, Color>>
        get() = themedColors
}
