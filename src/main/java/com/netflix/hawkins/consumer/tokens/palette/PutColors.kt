/*
 * Provides a constant theme-to-mode map of Rgba values for this ColorToken, built once when the
 * object is initialized and returned by colors on every access.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

internal object PutColors : ColorToken {
    private val themedColors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        run {
            // Tier these tokens belong to; not otherwise used here
            val tier = TokenTier.Foundational
            // Base swaps the first three values between Dark and Light while holding the fourth at
            // 102, and Debug keeps one Rgba(15, 240, 15, 153) for both.
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to Rgba(255, 255, 255, 102),
                    ColorMode.Light to Rgba(0, 0, 0, 102),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 153),
                    ColorMode.Light to Rgba(15, 240, 15, 153),
                ),
            )
        }

    /**
     * colors[HawkinsTheme.Base]?.get(ColorMode.Dark) gives Rgba(255, 255, 255, 102).
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>
        get() = themedColors
}
