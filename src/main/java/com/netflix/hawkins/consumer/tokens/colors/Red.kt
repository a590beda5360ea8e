/*
 * Defines one color token as a theme-then-mode table, with Base and Debug each mapping both modes
 * to a single shared Rgba value.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object Red : ColorToken {
    /**
     * Touching TokenTier.Foundational here forces TokenTier to be initialized, if it is not
     * already, before the colors initializer below runs.
     */
    init {
        // Reads the foundational tier before the colors are built.
        TokenTier.Foundational
    }

    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Rgba(229, 9, 20, 255),
                ColorMode.Light to ColorToken.Rgba(229, 9, 20, 255)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 51),
                ColorMode.Light to ColorToken.Rgba(15, 240, 15, 51)
            ),
        )
}
