/*
 * Defines a muted contrast singleton ColorToken. Its colors are looked up by HawkinsTheme and then
 * by ColorMode, and its channels mirror Contrast while the last component differs.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object ContrastMuted: ColorToken {
    init {
        // Foundational tier token
        val tier = TokenTier.Foundational
    }

    /**
     * Base uses the same channels as Contrast (white for Dark, black for Light), but the last
     * component is 0xb3 (179 of 255, about 70%) rather than 0xff. Debug shares one value across
     * both modes.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(
                0xff, 0xff, 0xff, 0xb3),
            ColorMode.Light to ColorToken.Rgba(
                0x0, 0x0, 0x0, 0xb3)
    ), HawkinsTheme
        .Debug
                    to
                    mapOf(
                                ColorMode.Dark
                                        to ColorToken.Rgba(15, 240, 15, 153),
                                ColorMode
                                    .Light
                                        to ColorToken.Rgba(15, 240, 15, 153)
                    )
    )
}
