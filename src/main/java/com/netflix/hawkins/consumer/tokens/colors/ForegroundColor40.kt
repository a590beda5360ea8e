/*
 * Defines a color token table keyed by theme, then mode, whose Base channels match
 * ForegroundColor's but with alpha 102 instead of 255. The object builds the table once, on first
 * access, after its init block runs.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object ForegroundColor40 : ColorToken {
    init {
        // Initializes the foundational tier before the table below is built.
        TokenTier.Foundational
    }

    /**
     * Alpha 102 of 255 is 40 percent opacity, and Debug keeps 153, which is 60 percent, in both
     * modes. Themes absent here, such as Eclipse, give null from this map.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        buildMap {
            put(HawkinsTheme.Base, buildMap {
                put(
                    ColorMode.Dark,
                    ColorToken.Rgba(0xFF, 0xFF, 0xFF, 102)
                )
                put(
                    ColorMode.Light,
                    ColorToken.Rgba(0x00, 0x00, 0x00, 102)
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
