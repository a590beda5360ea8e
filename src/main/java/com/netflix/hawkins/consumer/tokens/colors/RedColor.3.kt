package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.Token.ColorToken.Color

object RedColor : Token.ColorToken {

    /**
     * This must stay above colors, because the ordering it relies on is textual.
     */
    init {
        // Touches the foundational tier before the colour table is built
        Token.Tier.Foundational
    }

    /**
     * Base Dark has more red than Base Light (235 against 193); Debug gives the same green in both
     * modes.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Color>> = mapOf(
        Base to mapOf(
            Dark to Color(235, 57, 66, 255),
            Light to Color(193, 17, 25, 255)
        ),
        Debug to mapOf(
            Dark to Color(15, 240, 15, 153),
            Light to Color(15, 240, 15, 153)
        )
    )
}
