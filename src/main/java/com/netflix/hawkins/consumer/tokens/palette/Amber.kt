/*
 * Defines amber as a singleton ColorToken. Its colors map is keyed first by HawkinsTheme and then
 * by ColorMode, so a caller looks up a theme and then a mode to get one Rgba value.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object Amber: ColorToken {
    init {
        // Foundational tier token
        val tier = TokenTier.Foundational
    }

    /**
     * Under Base, the Dark entry has higher channels than the Light one (0xd8 against 0x9f in the
     * first component). Under Debug, both modes hold the same value, so switching mode changes
     * nothing in that theme.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(
                0xd8, 0x9d, 0x31, 0xff),
            ColorMode.Light to ColorToken.Rgba(
                0x9f, 0x6c, 0x0f, 0xff)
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
