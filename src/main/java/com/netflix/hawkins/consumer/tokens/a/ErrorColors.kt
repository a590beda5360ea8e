/*
 * Supplies error color values per theme and color mode as a constant nested map, exposed through
 * the colors property that ColorToken requires.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object ErrorColors : ColorToken {
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = TokenTier.Foundational.let {
        // Both themes give the same value in dark and light mode, so switching mode leaves error
        // colors unchanged.
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Rgba(229, 9, 20, 102),
                ColorMode.Light to ColorToken.Rgba(229, 9, 20, 102)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
                ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153)
            )
        )
    }
}
