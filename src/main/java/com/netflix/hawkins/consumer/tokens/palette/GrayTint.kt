/*
 * Defines a gray tint singleton ColorToken. Its colors map resolves a HawkinsTheme to a
 * per-ColorMode Rgba, and only the last component differs between modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object GrayTint: ColorToken {
    init {
        // Foundational tier token
        val tier = TokenTier.Foundational
    }

    /**
     * Base keeps the channels 128, 128, 128 in both modes and changes only the last component: 51
     * for Dark and 26 for Light, roughly half. Debug uses 51 for both modes, matching Dark.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(128, 128, 128, 51),
            ColorMode.Light to ColorToken.Rgba(128, 128, 128, 26)
    ), HawkinsTheme
        .Debug
                    to
                    mapOf(
                                ColorMode.Dark
                                        to ColorToken.Rgba(15, 240, 15, 51),
                                ColorMode
                                    .Light
                                        to ColorToken.Rgba(15, 240, 15, 51)
                    )
    )
}
