/*
 * Holds one fixed color as a singleton ColorToken keyed by HawkinsTheme then ColorMode, with Base
 * and Debug entries. Base is opaque black on Dark and opaque white on Light, the reverse of
 * ContrastSolid's Base entry.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.ColorMode as Theme
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenCategory

internal object InverseSolid : ColorToken {
    /**
     * Kotlin runs this once, on first access, ahead of the colors initializer.
     */
    init {
        // Category of this token; read but not stored.
        TokenCategory.Foundational
    }

    /**
     * Debug keeps the green 15, 240, 15 used by ContrastSolid, but at alpha 51 rather than 153, so
     * it is fainter in both modes.
     */
    override val colors: Map<HawkinsTheme, Map<Theme, ColorToken.Rgba>> =
        mapOf(
            Base to mapOf(
                Dark to ColorToken.Rgba(
                    red = 0,
                    green = 0,
                    blue = 0,
                    alpha = 255,
                ),
                Light to ColorToken.Rgba(
                    red = 255,
                    green = 255,
                    blue = 255,
                    alpha = 255,
                ),
            ),
            Debug to mapOf(
                Dark to ColorToken.Rgba(
                    red = 15,
                    green = 240,
                    blue = 15,
                    alpha = 51,
                ),
                Light to ColorToken.Rgba(
                    red = 15,
                    green = 240,
                    blue = 15,
                    alpha = 51,
                ),
            ),
        )
}
