/*
 * Holds one fixed color as a singleton ColorToken keyed by HawkinsTheme then ColorMode, with Base
 * and Debug entries. Base is grey 128 per channel, alpha 51 on Dark and 102 on Light, so Light is
 * the more opaque mode; Debug is one green for both.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.ColorMode as Theme
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenCategory

internal object GreyTranslucent : ColorToken {
    /**
     * Runs once on first access to the object, before the colors map below.
     */
    init {
        // Category of this token; read but not stored.
        TokenCategory.Foundational
    }

    /**
     * Same grey as GreyMedium but each Base alpha is lower: 51 versus 102 on Dark, 102 versus 179
     * on Light.
     */
    override val colors: Map<HawkinsTheme, Map<Theme, ColorToken.Rgba>> =
        mapOf(
            Base to mapOf(
                Dark to ColorToken.Rgba(
                    red = 128,
                    green = 128,
                    blue = 128,
                    alpha = 51,
                ),
                Light to ColorToken.Rgba(
                    red = 128,
                    green = 128,
                    blue = 128,
                    alpha = 102,
                ),
            ),
            Debug to mapOf(
                Dark to ColorToken.Rgba(
                    red = 15,
                    green = 240,
                    blue = 15,
                    alpha = 153,
                ),
                Light to ColorToken.Rgba(
                    red = 15,
                    green = 240,
                    blue = 15,
                    alpha = 153,
                ),
            ),
        )
}
