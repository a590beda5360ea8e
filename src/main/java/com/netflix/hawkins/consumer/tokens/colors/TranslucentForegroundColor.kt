/*
 * Supplies one color token keyed by theme, then mode, with a partly transparent white in dark mode
 * and a partly transparent black in light mode.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object TranslucentForegroundColor : ColorToken {
    /** Colors per theme and mode, given as red, green, blue and alpha. */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
        // Base alpha 102 of 255 is 40 percent opacity; the Debug green drops to 51, or 20 percent,
        // in both modes.
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(255, 255, 255, 102),
                ColorMode.Light to Rgba(0, 0, 0, 102)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 51),
                ColorMode.Light to Rgba(15, 240, 15, 51)
            )
        )
    }
}
