/*
 * Holds one fixed color as a singleton ColorToken keyed by HawkinsTheme then ColorMode, with Base
 * and Debug entries. Base keeps the same mid grey, 128 in each channel, in both modes and only
 * changes alpha, 102 on Dark and 179 on Light.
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

internal object GreyMedium : ColorToken {
    /**
     * Runs once on first access to the object, ahead of the colors initializer.
     */
    init {
        // Category of this token; read but not stored.
        TokenCategory.Foundational
    }

    /**
     * GreyMediumAlternate carries exactly these values, so a change here leaves that object
     * unchanged unless both are updated.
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
