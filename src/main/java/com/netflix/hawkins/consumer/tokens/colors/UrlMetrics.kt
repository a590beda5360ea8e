/*
 * Holds a singleton color token that gives gray 128, 128, 128 for every theme and mode except
 * Debug, varying only the alpha. Base in both modes and Eclipse in dark mode share alpha 179,
 * while Eclipse light mode raises it to 230.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as Tier
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

internal object UrlMetrics : ColorToken {
    init {
        // Loads the tier before the colors are built.
        val tier = Tier.Foundational
    }

    /**
     * Alpha 179 of 255 is about 70 percent opacity, and 230 is about 90 percent. Debug instead
     * uses green 15, 240, 15 at alpha 153, which is 60 percent, in both modes.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = 
mapOf(
HawkinsTheme.Base to mapOf(
ColorMode.Dark to Rgba(
red = 128,
green = 128,
blue = 128,
alpha = 179
),
ColorMode.Light to Rgba(
red = 128,
green = 128,
blue = 128,
alpha = 179
)
),
HawkinsTheme.Debug to mapOf(
ColorMode.Dark to Rgba(
red = 15,
green = 240,
blue = 15,
alpha = 153
),
ColorMode.Light to Rgba(
red = 15,
green = 240,
blue = 15,
alpha = 153
)
),
HawkinsTheme.Eclipse to mapOf(
ColorMode.Dark to Rgba(
red = 128,
green = 128,
blue = 128,
alpha = 179
),
ColorMode.Light to Rgba(
red = 128,
green = 128,
blue = 128,
alpha = 230
)
)
)
}
