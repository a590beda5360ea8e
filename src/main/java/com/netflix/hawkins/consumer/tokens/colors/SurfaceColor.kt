/*
 * Holds the surface token's Rgba table for three themes, each split into Dark and Light, and is
 * the only one of these tokens with an Eclipse entry.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Eclipse
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba as Color
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object SurfaceColor : ColorToken {

    /**
     * Runs before colors is built because Kotlin initializes in source order.
     */
    init {
        // Touches the foundational tier before the colour table is built
        TokenTier.Foundational
    }

    /**
     * Base and Eclipse share the same Light value but differ in Dark, and Debug repeats one value
     * across both modes.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Color>> = mapOf(
        Base to mapOf(
            Dark to Color(22, 22, 22, 179),
            Light to Color(255, 255, 255, 255)
        ),
        Debug to mapOf(
            Dark to Color(15, 240, 15, 51),
            Light to Color(15, 240, 15, 51)
        ),
        Eclipse to mapOf(
            Dark to Color(0, 0, 0, 102),
            Light to Color(255, 255, 255, 255)
        )
    )
}
