/*
 * Keeps a read-only theme-to-mode table of Rgba values, created when the object first initializes
 * and shared by every read of colors.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

internal object ErrorColors : ColorToken {
    private val themedColors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        run {
            // Tier these tokens belong to; not otherwise used here
            val tier = TokenTier.Foundational
            // Base changes the first three values between Dark and Light and keeps the fourth at
            // 179, while Debug uses the same Rgba for both modes.
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to Rgba(255, 255, 255, 179),
                    ColorMode.Light to Rgba(0, 0, 0, 179),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 51),
                    ColorMode.Light to Rgba(15, 240, 15, 51),
                ),
            )
        }

    /**
     * Returns the stored map itself rather than a copy, so all callers see one instance.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>
        get() = themedColors
}
