/*
 * Supplies a color token keyed by theme and then by color mode. Its Base values match those of
 * Contrast, but its Debug theme uses a stronger green.
 */
package com.netflix.hawkins.consumer.tokens.composite

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenLayer

/** Opaque white in dark mode and opaque black in light mode. */
object ContrastStrongDebug : ColorToken {
    init {
        @Suppress("UNUSED_VARIABLE")
        val layer = TokenLayer.Foundational
    }

    /**
     * Base entries are opaque at alpha 255. The Debug entry keeps (15, 240, 15) in both modes at
     * alpha 153, so 153 / 255 = 60% opacity, which is three times the alpha 51 in Contrast's Debug
     * entry.
     */
    override val colors = mapOf(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(255, 255, 255, 255),
            Light to Rgba(0, 0, 0, 255)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(15, 240, 15, 153),
            Light to Rgba(15, 240, 15, 153)
        )
    )
}
