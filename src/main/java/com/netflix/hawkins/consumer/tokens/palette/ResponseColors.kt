/*
 * Maps three themes, Base, Debug and Eclipse, to per-ColorMode Rgba values for this token. The map
 * is built once when the object initializes, and colors returns it directly.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

internal object ResponseColors : ColorToken {
    private val themedColors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        run {
            // Tier these tokens belong to; not otherwise used here
            val tier = TokenTier.Foundational
            // Base and Eclipse both differ by mode. Base keeps the first three values at 128 and
            // changes only the fourth, 102 in Dark versus 51 in Light.
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to Rgba(128, 128, 128, 102),
                    ColorMode.Light to Rgba(128, 128, 128, 51),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 153),
                    ColorMode.Light to Rgba(15, 240, 15, 153),
                ),
                HawkinsTheme.Eclipse to mapOf(
                    ColorMode.Dark to Rgba(255, 255, 255, 10),
                    ColorMode.Light to Rgba(0, 0, 0, 0),
                ),
            )
        }

    /**
     * colors[HawkinsTheme.Eclipse]?.get(ColorMode.Light) gives Rgba(0, 0, 0, 0).
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>
        get() = themedColors
}
