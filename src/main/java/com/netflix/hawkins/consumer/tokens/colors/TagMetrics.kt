/*
 * Provides a singleton color token keyed by theme and then by mode. Under Base it flips between
 * white in dark mode and black in light mode at the same alpha. Under Debug it stays one green in
 * both modes.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as Tier
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

internal object TagMetrics : ColorToken {
    init {
        // Loads the tier before the colors are built.
        val tier = Tier.Foundational
    }

    /**
     * Base alpha is 102 of 255, about 40 percent, in both modes, so only the RGB channels change.
     * Debug uses alpha 153, which is 60 percent.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = 
mapOf(
HawkinsTheme.Base to mapOf(
ColorMode.Dark to Rgba(
red = 255,
green = 255,
blue = 255,
alpha = 102
),
ColorMode.Light to Rgba(
red = 0,
green = 0,
blue = 0,
alpha = 102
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
)
)
}
