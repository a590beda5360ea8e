/*
 * Defines a fixed Rgba table for three themes, Base, Debug and Eclipse, each split by ColorMode,
 * built once at object initialization and served unchanged through colors.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

internal object QuitColors : ColorToken {
    private val themedColors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        run {
            // Tier these tokens belong to; not otherwise used here
            val tier = TokenTier.Foundational
            // Eclipse is keyed here, so a lookup for it returns a value rather than null, and Base
            // and Eclipse both hold Rgba(0, 0, 0, 0) in each mode.
            mapOf(
                HawkinsTheme.Base to mapOf(
                    ColorMode.Dark to Rgba(0, 0, 0, 0),
                    ColorMode.Light to Rgba(0, 0, 0, 0),
                ),
                HawkinsTheme.Debug to mapOf(
                    ColorMode.Dark to Rgba(15, 240, 15, 51),
                    ColorMode.Light to Rgba(15, 240, 15, 51),
                ),
                HawkinsTheme.Eclipse to mapOf(
                    ColorMode.Dark to Rgba(0, 0, 0, 0),
                    ColorMode.Light to Rgba(0, 0, 0, 0),
                ),
            )
        }

    /**
     * Returns that same map instance on every call.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>
        get() = themedColors
}
