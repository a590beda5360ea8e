/*
 * Supplies a fixed table from theme to colour mode to Rgba value via the ColorToken colors
 * property, built once when the singleton is first accessed.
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

object AmberColor : ColorToken {

    /**
     * Kotlin runs init blocks and property initializers in source order, so this precedes the
     * colors assignment.
     */
    init {
        // Touches the foundational tier before the colour table is built
        TokenTier.Foundational
    }

    /**
     * There is no Eclipse key here, so colors[Eclipse] returns null.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Color>> = mapOf(
        Base to mapOf(
            Dark to Color(216, 157, 49, 255),
            Light to Color(159, 108, 15, 255)
        ),
        Debug to mapOf(
            Dark to Color(15, 240, 15, 153),
            Light to Color(15, 240, 15, 153)
        )
    )
}
