package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

/**
 * This has the same colors as ScrimMetrics but denser. Base uses o = 179, about 70% of 255,
 * against 102 there.
 */
internal object ListenerScrimMetrics : ColorToken {
    /**
     * colorTokenFor returns this map for every role. Debug green sits at o = 153, and there is no
     * Eclipse entry.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(
                    r = 255,
                    g = 255,
                    b = 255,
                    o = 179
                ),
                ColorMode.Light to Rgba(
                    r = 0,
                    g = 0,
                    b = 0,
                    o = 179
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
