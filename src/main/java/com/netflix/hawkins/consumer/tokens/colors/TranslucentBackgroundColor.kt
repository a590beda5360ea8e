/*
 * Supplies one color token as a map keyed by theme, then mode: in Base it is black over dark mode
 * and white over light mode, each at the same partial alpha.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object TranslucentBackgroundColor : ColorToken {
    /** Colors per theme and mode, given as red, green, blue and alpha. */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
        // Base alpha 102 of 255 is 40 percent opacity; Debug uses the same 60 percent green in
        // both modes.
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(0, 0, 0, 102),
                ColorMode.Light to Rgba(255, 255, 255, 102)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 153),
                ColorMode.Light to Rgba(15, 240, 15, 153)
            )
        )
    }
}
