package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

/**
 * The Light value is the darker one. Each channel is lower than in Dark, for example red 159
 * against 216.
 */
internal object MarkerMetrics : ColorToken {
    /**
     * Both Base entries are fully opaque at o = 255. Debug uses one green at o = 153, and Eclipse
     * has no entry.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(
                    r = 216,
                    g = 157,
                    b = 49,
                    o = 255
                ),
                ColorMode.Light to Rgba(
                    r = 159,
                    g = 108,
                    b = 15,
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
