/*
 * Supplies one color token as a theme-then-mode table of Rgba values; its entries match
 * ForegroundSubtle exactly, so editing one does not change the other.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object ForegroundMuted : ColorToken {
    init {
        // Reads the foundational tier before the colors are built.
        TokenTier.Foundational
    }

    /**
     * In the Debug theme both modes map to the same value, so switching mode under Debug gives no
     * visible change.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 102),
                ColorMode.Light to ColorToken.Rgba(0, 0, 0, 102)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
                ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153)
            ),
        )
}
