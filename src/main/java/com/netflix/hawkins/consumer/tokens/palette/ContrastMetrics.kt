package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

/**
 * Base is fully opaque at o = 255. Dark gets black and Light gets white, the reverse of the Base
 * scrim colors.
 */
internal object ContrastMetrics : ColorToken {
    /**
     * Debug repeats one green at o = 153 in both modes, and Eclipse has no entry.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(
                    r = 0,
                    g = 0,
                    b = 0,
                    o = 255
                ),
                ColorMode.Light to Rgba(
                    r = 255,
                    g = 255,
                    b = 255,
                    o = 255
                )
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(
                    r = 15,
                    g = 240,
                    b = 15,
                    o = 153
                ),
                ColorMode.Light to Rgba(
                    r = 15,
                    g = 240,
                    b = 15,
                    o = 153
                )
            ),
        )
}
