/*
 * Defines a color token table from theme to mode to RGBA and, unlike the other tables here, adds
 * an Eclipse theme. Base uses the same mid-gray at alpha 179 in both modes, Debug repeats one
 * value, and Eclipse keeps that gray and changes only its alpha between modes.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object GrayColor : ColorToken {
    init {
        // Initializes the foundational tier before the table below is built.
        TokenTier.Foundational
    }

    /**
     * buildMap keeps insertion order, so iterating this map yields Base, then Debug, then Eclipse.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        buildMap {
            put(HawkinsTheme.Base, buildMap {
                put(
                    ColorMode.Dark,
                    ColorToken.Rgba(0x80, 0x80, 0x80, 179)
                )
                put(
                    ColorMode.Light,
                    ColorToken.Rgba(0x80, 0x80, 0x80, 179)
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
            put(HawkinsTheme.Eclipse, buildMap {
                put(
                    ColorMode.Dark,
                    ColorToken.Rgba(0x80, 0x80, 0x80, 179)
                )
                // Light raises alpha to 230, about 90 percent of 255, while Dark stays at 179,
                // about 70 percent.
                put(
                    ColorMode.Light,
                    ColorToken.Rgba(0x80, 0x80, 0x80, 230)
                )
            })
        }
}
