/*
 * Defines a singleton color token whose values do not change with mode. Base uses white at alpha
 * 102 in both dark and light, and Debug uses green at alpha 153 in both.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as Tier
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Object initialization runs the init block first and then builds colors once, so every reader
 * shares the same map.
 */
internal object SnapshotMetrics : ColorToken {
    init {
        // Loads the tier before the colors are built.
        val tier = Tier.Foundational
    }

    /**
     * Alpha 153 of 255 is 60 percent opacity. Themes other than Base and Debug have no entry.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = 
mapOf(
HawkinsTheme.Base to mapOf(
ColorMode.Dark to Rgba(
red = 255,
green = 255,
blue = 255,
alpha = 102
),
ColorMode.Light to Rgba(
red = 255,
green = 255,
blue = 255,
alpha = 102
)
),
HawkinsTheme.Debug to mapOf(
ColorMode.Dark to Rgba(
red = 15,
green = 240,
blue = 15,
alpha = 153
),
ColorMode.Light to Rgba(
red = 15,
green = 240,
blue = 15,
alpha = 153
)
)
)
}
