/*
 * Defines a fully opaque contrast color token for the Base theme, pure black in Dark mode and pure
 * white in Light mode, plus a Debug entry; the token is a fixed nested map read as theme, then
 * mode.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba

internal object ContrastMetrics : ColorToken {
    /**
     * Base alpha is 255, so the color draws with no blending; Debug drops to alpha 153 (60%), with
     * one green value for both modes.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(
                    red = 0,
                    green = 0,
                    blue = 0,
                    alpha = 255
                ),
                ColorMode.Light to Rgba(
                    red = 255,
                    green = 255,
                    blue = 255,
                    alpha = 255
                )
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(
                    red = 15,
                    green = 240,
                    blue = 15,
                    alpha = 153
                ),
                ColorMode.Light to Rgba(
                    red = 15,
                    green = 240,
                    blue = 15,
                    alpha = 153
                )
            ),
        )
}
