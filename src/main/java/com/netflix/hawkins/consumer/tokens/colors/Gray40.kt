/*
 * Defines one color token as a theme-then-mode table of Rgba values created once when the object
 * is initialized.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object Gray40 : ColorToken {
    init {
        // Reads the foundational tier before the colors are built.
        TokenTier.Foundational
    }

    /**
     * Under Base the two modes differ, Dark giving Rgba(128, 128, 128, 102) and Light Rgba(128,
     * 128, 128, 179); under Debug both modes share one value.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Rgba(128, 128, 128, 102),
                ColorMode.Light to ColorToken.Rgba(128, 128, 128, 179)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
                ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153)
            ),
        )
}
