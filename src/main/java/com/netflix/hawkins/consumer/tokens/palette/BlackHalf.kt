/*
 * Holds one fixed color as a singleton ColorToken, mapping HawkinsTheme then ColorMode to Rgba;
 * only Base is present, black with alpha 128 in both Dark and Light.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.ColorMode as Theme
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenCategory

internal object BlackHalf : ColorToken {
    /**
     * Runs once when the object is first accessed, ahead of the colors initializer below it.
     */
    init {
        // Category of this token; read but not stored.
        TokenCategory.Foundational
    }

    /**
     * No Debug key exists, so a Debug lookup through Map.get gives null.
     */
    override val colors: Map<HawkinsTheme, Map<Theme, ColorToken.Rgba>> =
        mapOf(
            Base to mapOf(
                Dark to ColorToken.Rgba(
                    red = 0,
                    green = 0,
                    blue = 0,
                    alpha = 128,
                ),
                Light to ColorToken.Rgba(
                    red = 0,
                    green = 0,
                    blue = 0,
                    alpha = 128,
                ),
            ),
        )
}
