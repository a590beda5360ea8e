/*
 * Defines a singleton color token whose colors map gives a fixed Rgba value for each theme and
 * color mode. Only Base and Debug are covered, each in Dark and Light.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.model.ColorToken

object DefaultRetryPolicy: ColorToken {

    /**
     * Base is 0,0,0,0 in both modes, so under Base the token does not change when the mode
     * switches. Debug also uses one value for both modes.
     */
    private val themeMetrics = mapOf(
        Base to mapOf(
            Dark to ColorToken.Rgba(
                0,
                0,
                0,
                0
            ),
            Light to ColorToken.Rgba(
                0,
                0,
                0,
                0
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
     * Returns the one map built at initialization, and a theme absent from it, such as Eclipse,
     * maps to null.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, ColorToken.Rgba>> get() = themeMetrics


}
