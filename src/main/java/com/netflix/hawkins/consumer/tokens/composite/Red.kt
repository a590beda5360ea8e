/*
 * Supplies a red color token keyed by theme and then by color mode. The Base theme uses a
 * different red for each mode, and the Debug theme uses one green value in both.
 */
package com.netflix.hawkins.consumer.tokens.composite

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenLayer

/** Opaque red, lighter in dark mode and deeper in light mode. */
object Red : ColorToken {
    init {
        @Suppress("UNUSED_VARIABLE")
        val layer = TokenLayer.Foundational
    }

    /**
     * Both Base reds have alpha 255. Dark mode (235, 57, 66) has higher channels than light mode
     * (193, 17, 25), which makes it lighter rather than deeper. Debug uses (15, 240, 15) at alpha
     * 153, which is 60% opacity.
     */
    override val colors = mapOf(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(235, 57, 66, 255),
            Light to Rgba(193, 17, 25, 255)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(15, 240, 15, 153),
            Light to Rgba(15, 240, 15, 153)
        )
    )
}
