/*
 * Defines one color token as a fixed table from theme to mode to RGBA value, built once when the
 * object is first accessed. Base uses opaque white in Dark and opaque black in Light, while Debug
 * repeats one partly transparent value in both modes.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object ForegroundColor : ColorToken {
    init {
        // Initializes the foundational tier before the table below is built.
        TokenTier.Foundational
    }

    /**
     * Only Base and Debug have entries, so looking up any other theme, such as Eclipse, in this
     * map gives null.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        buildMap {
            put(HawkinsTheme.Base, buildMap {
                put(
                    ColorMode.Dark,
                    ColorToken.Rgba(0xFF, 0xFF, 0xFF, 255)
                )
                put(
                    ColorMode.Light,
                    ColorToken.Rgba(0x00, 0x00, 0x00, 255)
                )
            })
            put(HawkinsTheme.Debug, buildMap {
                put(
                    ColorMode.Dark,
                    ColorToken.Rgba(0x0F, 0xF0, 0x0F, 153)
                )
                put(
                    ColorMode.Light,
                    ColorToken.Rgba(0x0F, 0xF0, 0x0F, 153)
                )
            })
        }
}
