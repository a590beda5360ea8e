/*
 * Defines one color token whose table holds the same Rgba value for Dark and Light within each
 * theme, so only the theme changes the result.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object Gray30 : ColorToken {
    init {
        // Reads the foundational tier before the colors are built.
        TokenTier.Foundational
    }

    /**
     * For example, Base with either mode gives Rgba(128, 128, 128, 77), while Debug with either
     * mode gives Rgba(15, 240, 15, 51).
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Rgba(128, 128, 128, 77),
                ColorMode.Light to ColorToken.Rgba(128, 128, 128, 77)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 51),
                ColorMode.Light to ColorToken.Rgba(15, 240, 15, 51)
            ),
        )
}
