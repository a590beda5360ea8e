/*
 * Declares a singleton color token whose only theme, Base, maps both modes to fully transparent
 * black.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as Tier
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

internal object TimeoutMetrics : ColorToken {
    init {
        // Loads the tier before the colors are built.
        val tier = Tier.Foundational
    }

    /**
     * With alpha 0 this color draws nothing, whatever its RGB values are. Lookups for themes other
     * than Base find no entry.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = 
mapOf(
HawkinsTheme.Base to mapOf(
ColorMode.Dark to Rgba(
red = 0,
green = 0,
blue = 0,
alpha = 0
),
ColorMode.Light to Rgba(
red = 0,
green = 0,
blue = 0,
alpha = 0
)
)
)
}
