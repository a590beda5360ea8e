package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.Token.ColorToken.Color

/**
 * The fourth components 77 and 51 of 255 are about 30% and 20%; the grey stays 128 in both modes.
 */
object TranslucentGrayColor : Token.ColorToken {

    /**
     * This must stay above colors, because Kotlin runs init blocks and property initializers in
     * declaration order.
     */
    init {
        // Touches the foundational tier before the colour table is built
        Token.Tier.Foundational
    }

    override val colors: Map<HawkinsTheme, Map<ColorMode, Color>> = mapOf(
        Base to mapOf(
            Dark to Color(128, 128, 128, 77),
            Light to Color(128, 128, 128, 51)
        ),
        Debug to mapOf(
            Dark to Color(15, 240, 15, 51),
            Light to Color(15, 240, 15, 51)
        )
    )
}
