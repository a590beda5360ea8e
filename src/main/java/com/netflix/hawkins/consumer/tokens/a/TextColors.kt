/*
 * Supplies text color values per theme and color mode as a nested map; Base pairs components 255,
 * 255, 255 for dark mode with 0, 0, 0 for light mode.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object TextColors : ColorToken {
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = TokenTier.Foundational.let {
        // The Debug entries repeat the exact value ErrorColors and SuccessColors use for Debug in
        // both modes.
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 255),
                ColorMode.Light to ColorToken.Rgba(0, 0, 0, 255)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
                ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153)
            )
        )
    }
}
