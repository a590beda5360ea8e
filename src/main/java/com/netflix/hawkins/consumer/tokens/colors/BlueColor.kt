/*
 * Holds the blue token's fixed table of Rgba values keyed by theme, then by colour mode, exposed
 * as colors and built on first access to the singleton.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba as Color
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object BlueColor : ColorToken {

    /**
     * Placed above colors because Kotlin initializes object members in source order.
     */
    init {
        // Touches the foundational tier before the colour table is built
        TokenTier.Foundational
    }

    /**
     * Debug gives both modes one value, and any theme other than Base or Debug looks up as null.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Color>> = mapOf(
        Base to mapOf(
            Dark to Color(29, 82, 157, 255),
            Light to Color(68, 142, 244, 255)
        ),
        Debug to mapOf(
            Dark to Color(15, 240, 15, 153),
            Light to Color(15, 240, 15, 153)
        )
    )
}
