/*
 * Holds one fixed color as a singleton ColorToken keyed by HawkinsTheme then ColorMode, with Base
 * and Debug entries. Base gives white on Dark and black on Light, both at alpha 102; Debug repeats
 * one green at alpha 153 in both modes.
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

internal object ContrastTranslucent : ColorToken {
    /**
     * Kotlin runs this once, on first access, before building the colors map declared below.
     */
    init {
        // Category of this token; read but not stored.
        TokenCategory.Foundational
    }

    /**
     * Channels match ContrastSolid's Base colors and only alpha differs, 102 against 255; the
     * Debug entry is identical to ContrastSolid's.
     */
    override val colors: Map<HawkinsTheme, Map<Theme, ColorToken.Rgba>> =
        mapOf(
            Base to mapOf(
                Dark to ColorToken.Rgba(
                    red = 255,
                    green = 255,
                    blue = 255,
                    alpha = 102,
                ),
                Light to ColorToken.Rgba(
                    red = 0,
                    green = 0,
                    blue = 0,
                    alpha = 102,
                ),
            ),
            Debug to mapOf(
                Dark to ColorToken.Rgba(
                    red = 15,
                    green = 240,
                    blue = 15,
                    alpha = 153,
                ),
                Light to ColorToken.Rgba(
                    red = 15,
                    green = 240,
                    blue = 15,
                    alpha = 153,
                ),
            ),
        )
}
