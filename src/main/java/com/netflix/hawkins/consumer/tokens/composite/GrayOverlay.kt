/*
 * Supplies a gray overlay color token keyed by theme and then by color mode. In the Base theme
 * only the opacity differs between modes, and the Debug theme uses a fixed green instead of the
 * gray.
 */
package com.netflix.hawkins.consumer.tokens.composite

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenLayer

/** Neutral gray (#808080) at 30% opacity in dark mode and 20% in light mode. */
object GrayOverlay : ColorToken {
    init {
        @Suppress("UNUSED_VARIABLE")
        val layer = TokenLayer.Foundational
    }

    /**
     * Each channel of 128 equals hex 80, giving #808080. Dark alpha 77 / 255 ≈ 0.30 and light
     * alpha 51 / 255 = 0.20 give the 30% and 20% opacities, and Debug uses alpha 51 in both modes.
     */
    override val colors = mapOf(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(128, 128, 128, 77),
            Light to Rgba(128, 128, 128, 51)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(15, 240, 15, 51),
            Light to Rgba(15, 240, 15, 51)
        )
    )
}
