/*
 * Defines a color token table from theme to mode to RGBA, with opaque Base values that differ by
 * mode and one Debug entry shared by both modes. Its Debug alpha is 51, lower than the 153 used in
 * ForegroundColor, GrayColor, GreenColor and RedColor.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object NeutralColor : ColorToken {
    init {
        // Initializes the foundational tier before the table below is built.
        TokenTier.Foundational
    }

    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        buildMap {
            put(HawkinsTheme.Base, buildMap {
                put(
                    ColorMode.Dark,
                    ColorToken.Rgba(0x23, 0x23, 0x23, 255)
                )
                put(
                    ColorMode.Light,
                    ColorToken.Rgba(0xE5, 0xE5, 0xE5, 255)
                )
            })
            put(HawkinsTheme.Debug, buildMap {
                // 51 of 255 is 20 percent opacity, one third of the 153 used elsewhere.
                put(
                    ColorMode.Dark,
                    ColorToken.Rgba(0x0F, 0xF0, 0x0F, 51)
                )
                put(
                    ColorMode.Light,
                    ColorToken.Rgba(0x0F, 0xF0, 0x0F, 51)
                )
            })
        }
}
