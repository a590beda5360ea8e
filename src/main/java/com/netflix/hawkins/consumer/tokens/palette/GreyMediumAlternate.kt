/*
 * Holds one fixed color as a singleton ColorToken keyed by HawkinsTheme then ColorMode, with Base
 * and Debug entries. Base is grey 128 per channel with alpha 102 on Dark and 179 on Light; Debug
 * uses one translucent green for both modes.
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

internal object GreyMediumAlternate : ColorToken {
    /**
     * Kotlin runs this block once, at first access, before colors is initialized.
     */
    init {
        // Category of this token; read but not stored.
        TokenCategory.Foundational
    }

    /**
     * Every value equals GreyMedium's, Base and Debug alike, yet the two objects are separate and
     * their maps are built independently.
     */
    override val colors: Map<HawkinsTheme, Map<Theme, ColorToken.Rgba>> =
        mapOf(
            Base to mapOf(
                Dark to ColorToken.Rgba(
                    red = 128,
                    green = 128,
                    blue = 128,
                    alpha = 102,
                ),
                Light to ColorToken.Rgba(
                    red = 128,
                    green = 128,
                    blue = 128,
                    alpha = 179,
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
