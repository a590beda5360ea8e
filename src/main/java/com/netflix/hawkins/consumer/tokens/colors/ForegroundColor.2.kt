package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.Token.ColorToken.Color

object ForegroundColor : Token.ColorToken {

    /**
     * This must come before colors, because initializers run in the order they are written.
     */
    init {
        // Touches the foundational tier before the colour table is built
        Token.Tier.Foundational
    }

    /**
     * Base is pure white on Dark and pure black on Light, both with 255 in the fourth component.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Color>> = mapOf(
        Base to mapOf(
            Dark to Color(255, 255, 255, 255),
            Light to Color(0, 0, 0, 255)
        ),
        Debug to mapOf(
            Dark to Color(15, 240, 15, 153),
            Light to Color(15, 240, 15, 153)
        )
    )
}
