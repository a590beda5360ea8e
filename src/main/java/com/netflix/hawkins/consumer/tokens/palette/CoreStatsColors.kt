/*
 * Holds a fixed table of Rgba values keyed by HawkinsTheme, then by ColorMode, built once when the
 * object is initialized and returned unchanged by the colors property.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

internal object CoreStatsColors : ColorToken {
    private val themedColors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        run {
            // Tier these tokens belong to; not otherwise used here
            val tier = TokenTier.Foundational
            // Only Base and Debug are keyed, so a lookup for any other theme gets null; Base
            // differs by mode, Debug does not.
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to Rgba(255, 255, 255, 255),
                    ColorMode.Light to Rgba(0, 0, 0, 255),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 153),
                    ColorMode.Light to Rgba(15, 240, 15, 153),
                ),
            )
        }

    /**
     * Example: colors[HawkinsTheme.Base]?.get(ColorMode.Light) gives Rgba(0, 0, 0, 255).
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>
        get() = themedColors
}
