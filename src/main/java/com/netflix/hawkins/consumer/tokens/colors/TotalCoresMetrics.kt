/*
 * Supplies a singleton color token that covers three themes, Base, Debug and Eclipse, each with a
 * dark and a light RGBA value. Base and Eclipse share the same light value, gray 128 at alpha 51,
 * and differ only in dark mode.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as Tier
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

internal object TotalCoresMetrics : ColorToken {
    init {
        // Loads the tier before the colors are built.
        val tier = Tier.Foundational
    }

    /**
     * The dark values differ by theme. Base uses near-black 22 at alpha 128, about 50 percent.
     * Eclipse uses pure black at alpha 77, about 30 percent. Debug uses green at alpha 51, 20
     * percent, in both modes.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = 
mapOf(
HawkinsTheme.Base to mapOf(
ColorMode.Dark to Rgba(
red = 22,
green = 22,
blue = 22,
alpha = 128
),
ColorMode.Light to Rgba(
red = 128,
green = 128,
blue = 128,
alpha = 51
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
),
HawkinsTheme.Eclipse to mapOf(
ColorMode.Dark to Rgba(
red = 0,
green = 0,
blue = 0,
alpha = 77
),
ColorMode.Light to Rgba(
red = 128,
green = 128,
blue = 128,
alpha = 51
)
)
)
}
