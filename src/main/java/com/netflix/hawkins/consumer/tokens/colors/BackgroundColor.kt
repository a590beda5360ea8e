/*
 * Supplies one color token as a map keyed by theme, then mode, built once on first use of the
 * object. Base gives opaque black in dark mode and opaque white in light mode, while Debug ignores
 * mode.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object BackgroundColor : ColorToken {
    /** Colors per theme and mode, given as red, green, blue and alpha. */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
        // Debug alpha 153 of 255 is 60 percent opacity.
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(0, 0, 0, 255),
                ColorMode.Light to Rgba(255, 255, 255, 255)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 153),
                ColorMode.Light to Rgba(15, 240, 15, 153)
            )
        )
    }
}
