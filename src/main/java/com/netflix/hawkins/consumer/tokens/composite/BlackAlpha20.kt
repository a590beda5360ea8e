/*
 * Supplies a single color token. It maps one Base theme entry, by color mode, to the same black
 * Rgba value for both dark and light.
 */
package com.netflix.hawkins.consumer.tokens.composite

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenLayer

/** Black at 20% opacity in both modes. */
object BlackAlpha20 : ColorToken {
    init {
        @Suppress("UNUSED_VARIABLE")
        val layer = TokenLayer.Foundational
    }

    /**
     * Alpha is on a 0–255 scale, so 51 / 255 = 0.2 gives the 20% opacity. No Debug entry is
     * defined, so only HawkinsTheme.Base holds a color here.
     */
    override val colors = mapOf(
        HawkinsTheme.Base to mapOf(
            Dark to Rgba(0, 0, 0, 51),
            Light to Rgba(0, 0, 0, 51)
        )
    )
}
