/*
 * Supplies a singleton color token with one fixed color. The same opaque RGBA value is used in
 * both dark and light modes, and Base is the only theme.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as Tier
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

internal object AnnotationOfTypeMetrics : ColorToken {
    init {
        // Loads the tier before the colors are built.
        val tier = Tier.Foundational
    }

    /**
     * Only Base is keyed, so looking up any other theme in the outer map returns null. Alpha 255
     * of 255 is fully opaque, and Dark and Light hold the same 10, 163, 86 value.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = 
mapOf(
HawkinsTheme.Base to mapOf(
ColorMode.Dark to Rgba(
red = 10,
green = 163,
blue = 86,
alpha = 255
),
ColorMode.Light to Rgba(
red = 10,
green = 163,
blue = 86,
alpha = 255
)
)
)
}
