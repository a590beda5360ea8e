/*
 * Supplies background color values as a nested map, keyed first by theme and then by color mode,
 * built once when the singleton is first accessed and read through the colors property of
 * ColorToken.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object BackgroundColors : ColorToken {
    /**
     * The let block never uses its tier argument, so colors is just the map built inside it.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = TokenTier.Foundational.let {
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Rgba(0x23, 0x23, 0x23, 255),
                ColorMode.Light to ColorToken.Rgba(255, 255, 255, 255)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 51),
                ColorMode.Light to ColorToken.Rgba(15, 240, 15, 51)
            )
        )
    }
}
