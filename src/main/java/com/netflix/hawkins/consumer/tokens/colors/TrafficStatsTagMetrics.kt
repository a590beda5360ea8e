/*
 * Gives a singleton color token with two themes. Under Base the value is opaque and changes per
 * mode, with the brighter value in dark mode. Under Debug it is one translucent green in both
 * modes.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as Tier
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

internal object TrafficStatsTagMetrics : ColorToken {
    init {
        // Loads the tier before the colors are built.
        val tier = Tier.Foundational
    }

    /**
     * Base is opaque, alpha 255, in both modes. Dark mode uses the lighter 216, 157, 49 and light
     * mode the darker 159, 108, 15. Debug uses 15, 240, 15 at alpha 153, which is 60 percent.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = 
mapOf(
HawkinsTheme.Base to mapOf(
ColorMode.Dark to Rgba(
red = 216,
green = 157,
blue = 49,
alpha = 255
),
ColorMode.Light to Rgba(
red = 159,
green = 108,
blue = 15,
alpha = 255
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
