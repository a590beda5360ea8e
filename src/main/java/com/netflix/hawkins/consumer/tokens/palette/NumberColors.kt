/*
 * Keeps a read-only theme-then-mode Rgba table for this token, initialized once with the object
 * and exposed as-is through colors.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

internal object NumberColors : ColorToken {
    private val themedColors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        run {
            // Tier these tokens belong to; not otherwise used here
            val tier = TokenTier.Foundational
            // Base uses Rgba(128, 128, 128, 51) in both modes, so switching ColorMode under Base
            // or Debug returns an equal value.
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to Rgba(128, 128, 128, 51),
                    ColorMode.Light to Rgba(128, 128, 128, 51),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 51),
                    ColorMode.Light to Rgba(15, 240, 15, 51),
                ),
            )
        }

    /**
     * Only Base and Debug keys exist, so colors[HawkinsTheme.Eclipse] is null.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>
        get() = themedColors
}
