/*
 * Supplies one color token keyed by theme, then mode, in which neither theme varies by mode: Base
 * is a mid gray and Debug a green, both partly transparent.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object TranslucentGrayColor : ColorToken {
    /** Colors per theme and mode, given as red, green, blue and alpha. */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
        // Gray alpha 77 of 255 is about 30 percent opacity, and the Debug alpha 51 is 20 percent.
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(128, 128, 128, 77),
                ColorMode.Light to Rgba(128, 128, 128, 77)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 51),
                ColorMode.Light to Rgba(15, 240, 15, 51)
            )
        )
    }
}
