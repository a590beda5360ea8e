/*
 * Supplies a purple color token keyed by theme and then by color mode, with a single Base theme
 * entry whose dark and light values are identical.
 */
package com.netflix.hawkins.consumer.tokens.composite

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenLayer

/** Purple at 90% opacity in both modes. */
object PurpleAccent : ColorToken {
    init {
        @Suppress("UNUSED_VARIABLE")
        val layer = TokenLayer.Foundational
    }

    /**
     * Alpha 230 / 255 ≈ 0.90 gives the 90% opacity. No Debug entry is defined, so only
     * HawkinsTheme.Base holds a color here.
     */
    override val colors = mapOf(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(176, 56, 220, 230),
            Light to Rgba(176, 56, 220, 230)
        )
    )
}
