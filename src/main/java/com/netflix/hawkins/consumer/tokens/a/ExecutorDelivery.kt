/*
 * Singleton color token that gives an Rgba value for Dark and for Light mode under the Base and
 * Debug themes, through colors.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.model.ColorToken

object ExecutorDelivery: ColorToken {
    /**
     * Base pairs 255,255,255 in Dark with 0,0,0 in Light, both at fourth value 179. Debug keeps
     * 15,240,15 but uses 153 rather than 51.
     */
    private val themeMetrics = mapOf(
        Base to mapOf(
            Dark to ColorToken.Rgba(
                255,
                255,
                255,
                179
            ),
            Light to ColorToken.Rgba(
                0,
                0,
                0,
                179
            ),
        ),
        Debug to mapOf(
            Dark to ColorToken.Rgba(
                15,
                240,
                15,
                153
            ),
            Light to ColorToken.Rgba(
                15,
                240,
                15,
                153
            ),
        )
    )

    /**
     * Returns the map built once at initialization, and any theme other than Base or Debug yields
     * null.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, ColorToken.Rgba>> get() = themeMetrics

}
