/*
 * Defines the contrast token as a singleton ColorToken. It maps each HawkinsTheme to a
 * per-ColorMode Rgba, so the colour depends on both the theme and the mode.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object Contrast: ColorToken {
    init {
        // Foundational tier token
        val tier = TokenTier.Foundational
    }

    /**
     * Base gives Dark all-0xff channels (white) and Light all-0x0 channels (black), both with last
     * component 0xff. Debug gives both modes one shared value instead.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(
                0xff, 0xff, 0xff, 0xff),
            ColorMode.Light to ColorToken.Rgba(
                0x0, 0x0, 0x0, 0xff)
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
