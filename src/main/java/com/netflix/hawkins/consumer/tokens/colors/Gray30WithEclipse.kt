/*
 * Defines one color token that, unlike the other tables here, also has an Eclipse theme entry; its
 * values differ by mode in Base and Eclipse but not in Debug.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object Gray30WithEclipse : ColorToken {
    init {
        // Reads the foundational tier before the colors are built.
        TokenTier.Foundational
    }

    /**
     * Example lookup: Eclipse then Dark returns Rgba(128, 128, 128, 102), while Base then Dark
     * returns Rgba(128, 128, 128, 77); the Light entries of Base and Eclipse are equal.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Rgba(128, 128, 128, 77),
                ColorMode.Light to ColorToken.Rgba(128, 128, 128, 51)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 51),
                ColorMode.Light to ColorToken.Rgba(15, 240, 15, 51)
            ),
            HawkinsTheme.Eclipse to mapOf(
                ColorMode.Dark to ColorToken.Rgba(128, 128, 128, 102),
                ColorMode.Light to ColorToken.Rgba(128, 128, 128, 51)
            ),
        )
}
