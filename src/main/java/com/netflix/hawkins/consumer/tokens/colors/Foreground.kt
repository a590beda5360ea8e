/*
 * Defines one color token as a nested lookup, theme first and color mode second, with each Rgba
 * value built once when the object is first accessed.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object Foreground : ColorToken {
    /**
     * Init blocks and property initializers run in source order, so this block must stay above
     * colors to keep that sequence.
     */
    init {
        // Reads the foundational tier before the colors are built.
        TokenTier.Foundational
    }

    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 255),
                ColorMode.Light to ColorToken.Rgba(0, 0, 0, 255)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
                ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153)
            ),
        )
}
