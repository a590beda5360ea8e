/*
 * Supplies a strong gray token, the only one of these palette tokens with an Eclipse entry
 * alongside Base and Debug, each theme mapping Dark and Light to its own Rgba.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenLevel

internal object GrayStrongColor : ColorToken {
    init {
        val level = TokenLevel.Foundational
    }

    /**
     * Base Light is fully opaque at 255 while Base Dark is 179, about 70 percent; Eclipse keeps
     * Dark at 179 but lowers Light to 230, about 90 percent, so Eclipse differs from Base only in
     * Light.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(128, 128, 128, 179),
                com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(128, 128, 128, 255),
            ),
            HawkinsTheme.Debug to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(15, 240, 15, 153),
                com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(15, 240, 15, 153),
            ),
            HawkinsTheme.Eclipse to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(128, 128, 128, 179),
                com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(128, 128, 128, 230),
            )
        )
}
