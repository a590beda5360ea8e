/*
 * Holds a singleton color token that maps each theme and mode to an RGBA value. Base gives
 * translucent white in dark mode and translucent black in light mode. Debug gives the same
 * translucent green in both modes.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as Tier
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

internal object AttemptRemainingMetrics : ColorToken {
    init {
        // Loads the tier before the colors are built.
        val tier = Tier.Foundational
    }

    /**
     * Alpha runs from 0 to 255 here. So 102 is 40 percent opacity, 128 is about 50 percent, and 51
     * is 20 percent. Themes other than Base and Debug have no entry.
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
alpha = 128
)
),
HawkinsTheme.Debug to mapOf(
ColorMode.Dark to Rgba(
red = 15,
green = 240,
blue = 15,
alpha = 51
),
ColorMode.Light to Rgba(
red = 15,
green = 240,
blue = 15,
alpha = 51
)
)
)
}
