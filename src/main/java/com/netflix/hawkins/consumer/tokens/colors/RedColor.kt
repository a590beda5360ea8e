/*
 * Defines a color token table from theme to mode to RGBA, in which Base gives Dark and Light their
 * own opaque values and Debug repeats one value at alpha 153. The map is built once, when the
 * object is first accessed.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object RedColor : ColorToken {
    init {
        // Initializes the foundational tier before the table below is built.
        TokenTier.Foundational
    }

    /**
     * Only Base and Debug keys exist, and a second put with the same key would replace the earlier
     * entry.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        buildMap {
            put(HawkinsTheme.Base, buildMap {
                put(
                    ColorMode.Dark,
                    ColorToken.Rgba(0xEB, 0x39, 0x42, 255)
                )
                put(
                    ColorMode.Light,
                    ColorToken.Rgba(0xC1, 0x11, 0x19, 255)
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
