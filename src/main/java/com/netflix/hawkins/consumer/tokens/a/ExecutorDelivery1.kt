/*
 * Singleton color token that serves fixed Rgba values per theme and color mode through colors, for
 * Base and Debug only.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.model.ColorToken

object ExecutorDelivery1: ColorToken {

    /**
     * Base is 0,0,0 with fourth value 77 in both modes, so switching between Dark and Light leaves
     * this token unchanged under either listed theme.
     */
    private val themeMetrics = mapOf(
        Base to mapOf(
            Dark to ColorToken.Rgba(
                0,
                0,
                0,
                77
            ),
            Light to ColorToken.Rgba(
                0,
                0,
                0,
                77
            ),
        ),
        Debug to mapOf(
            Dark to ColorToken.Rgba(
                15,
                240,
                15,
                51
            ),
            Light to ColorToken.Rgba(
                15,
                240,
                15,
                51
            ),
        )
    )

    /**
     * Each read returns the same map, and a theme without an entry, such as Eclipse, maps to null.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, ColorToken.Rgba>> get() = themeMetrics

}
