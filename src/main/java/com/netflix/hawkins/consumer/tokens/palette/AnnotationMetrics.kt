/*
 * Defines one color token whose map holds only a Base entry, with identical opaque RGB(22, 22, 22)
 * values for Dark and Light, so the color does not change with the mode.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba

// Only the base theme is defined for this token.
internal object AnnotationMetrics : ColorToken {
    /**
     * Looking up any other theme in this map, such as Debug, yields null.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(
                    red = 22,
                    green = 22,
                    blue = 22,
                    alpha = 255
                ),
                ColorMode.Light to Rgba(
                    red = 22,
                    green = 22,
                    blue = 22,
                    alpha = 255
                )
            ),
        )
}
