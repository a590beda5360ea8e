/*
 * Defines a color token table from theme to mode to RGBA, giving Base a different opaque color in
 * each mode and Debug one shared, partly transparent value. The object builds the map on first
 * access, and each inner buildMap yields a read-only map.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object GreenColor : ColorToken {
    init {
        // Initializes the foundational tier before the table below is built.
        TokenTier.Foundational
    }

    /**
     * This map has no Eclipse entry, so looking up that theme in it returns null.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        buildMap {
            put(HawkinsTheme.Base, buildMap {
                put(
                    ColorMode.Dark,
                    ColorToken.Rgba(0x2B, 0xB8, 0x71, 255)
                )
                put(
                    ColorMode.Light,
                    ColorToken.Rgba(0x0C, 0x88, 0x49, 255)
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
