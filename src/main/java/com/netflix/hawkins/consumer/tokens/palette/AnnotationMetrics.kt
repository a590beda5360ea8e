package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

// Only the base theme is defined for this token.
internal object AnnotationMetrics : ColorToken {
    /**
     * Dark and Light share one near-black gray, 22 per channel at o = 255, so switching mode does
     * not change this color.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(
                    r = 22,
                    g = 22,
                    b = 22,
                    o = 255
                ),
                ColorMode.Light to Rgba(
                    r = 22,
                    g = 22,
                    b = 22,
                    o = 255
                )
            ),
        )
}
