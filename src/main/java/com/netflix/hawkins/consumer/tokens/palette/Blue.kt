/*
 * Defines blue as a singleton ColorToken that stores one Rgba per theme and mode. The nested map
 * resolves a theme first and then a Dark or Light mode.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object Blue: ColorToken {
    init {
        // Foundational tier token
        val tier = TokenTier.Foundational
    }

    /**
     * In Base, Dark uses higher channels than Light (0x44, 0x8e, 0xf4 against 0x1d, 0x63, 0xc4),
     * and both end in 0xff. Debug repeats one value for both modes.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(
                0x44, 0x8e, 0xf4, 0xff),
            ColorMode.Light to ColorToken.Rgba(
                0x1d, 0x63, 0xc4, 0xff)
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
