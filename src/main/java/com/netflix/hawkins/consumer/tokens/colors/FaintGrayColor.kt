/*
 * Holds a single-theme colour table: only Base is a key, and it gives Dark and Light the same Rgba
 * value.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba as Color
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object FaintGrayColor : ColorToken {

    /**
     * Must stay above colors, since Kotlin runs object initializers in source order.
     */
    init {
        // Touches the foundational tier before the colour table is built
        TokenTier.Foundational
    }

    /**
     * Lookups for Debug or Eclipse return null from this map.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Color>> = mapOf(
        Base to mapOf(
            Dark to Color(128, 128, 128, 26),
            Light to Color(128, 128, 128, 26)
        )
    )
}
