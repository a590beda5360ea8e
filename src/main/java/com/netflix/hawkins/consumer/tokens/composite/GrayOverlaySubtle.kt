/*
 * Supplies a gray overlay color token keyed by theme and then by color mode. Base uses #808080 at
 * one opacity in both modes, and Debug uses a fixed green.
 */
package com.netflix.hawkins.consumer.tokens.composite

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenLayer

/** Neutral gray (#808080) at 20% opacity in both modes. */
object GrayOverlaySubtle : ColorToken {
    init {
        @Suppress("UNUSED_VARIABLE")
        val layer = TokenLayer.Foundational
    }

    /**
     * Alpha 51 / 255 = 20% in both Base modes, the same as GrayOverlay's light mode, whose dark
     * mode rises to alpha 77. Debug uses (15, 240, 15) at alpha 51 in both modes.
     */
    override val colors = mapOf(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(128, 128, 128, 51),
            Light to Rgba(128, 128, 128, 51)
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to Rgba(15, 240, 15, 51),
            Light to Rgba(15, 240, 15, 51)
        )
    )
}
