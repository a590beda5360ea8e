package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.Token.ColorToken.Color

object TranslucentForegroundColor : Token.ColorToken {

    /**
     * This must come before colors, because Kotlin initializes object members in declaration
     * order.
     */
    init {
        // Touches the foundational tier before the colour table is built
        Token.Tier.Foundational
    }

    /**
     * Base uses ForegroundColor's white and black but with 102 of 255, about 40%, in the fourth
     * component.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Color>> = mapOf(
        Base to mapOf(
            Dark to Color(255, 255, 255, 102),
            Light to Color(0, 0, 0, 102)
        ),
        Debug to mapOf(
            Dark to Color(15, 240, 15, 51),
            Light to Color(15, 240, 15, 51)
        )
    )
}
