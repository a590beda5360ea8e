/*
 * Defines a color token table from theme to mode to RGBA that uses ForegroundColor's Base channels
 * at alpha 179 and repeats one Debug value in both modes. Kotlin runs the init block before the
 * colors initializer, because both run in declaration order when the object first loads.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object ForegroundColor70 : ColorToken {
    init {
        // Initializes the foundational tier before the table below is built.
        TokenTier.Foundational
    }

    /**
     * 179 of 255 is about 70 percent opacity (179 / 255 ≈ 0.70), and the Debug value is the same
     * as in the other foreground tables.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        buildMap {
            put(HawkinsTheme.Base, buildMap {
                put(
                    ColorMode.Dark,
                    ColorToken.Rgba(0xFF, 0xFF, 0xFF, 179)
                )
                put(
                    ColorMode.Light,
                    ColorToken.Rgba(0x00, 0x00, 0x00, 179)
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
