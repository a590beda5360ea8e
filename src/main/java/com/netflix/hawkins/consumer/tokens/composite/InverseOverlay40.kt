/*
 * Supplies an overlay color token keyed by theme and then by color mode. The Base theme switches
 * between black in dark mode and white in light mode at the same opacity, and Debug uses one green
 * value.
 */
package com.netflix.hawkins.consumer.tokens.composite

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenLayer

/** Black in dark mode and white in light mode, both at 40% opacity. */
object InverseOverlay40 : ColorToken {
    init {
        @Suppress("UNUSED_VARIABLE")
        val layer = TokenLayer.Foundational
    }

    /**
     * Alpha 102 / 255 = 0.4 gives 40% opacity for both Base colors. The Debug entry uses (15, 240,
     * 15) at alpha 153, which is 60%, in both modes.
     */
    override val colors = mapOf(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(0, 0, 0, 102),
            Light to Rgba(255, 255, 255, 102)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(15, 240, 15, 153),
            Light to Rgba(15, 240, 15, 153)
        )
    )
}
