package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Static color token values for [HawkinsTheme.Base], in light and dark color modes.
 */
object WhiteTranslucentColor : ColorToken {
    init {
        // Reads the Foundational tier; the value is not used.
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
    }

    /**
     * Only Base is defined, so other themes have no entry. Both modes share white at alpha 0xCC,
     * which is 204 of 255, or 80%.
     */
    private val map = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0xFF, 0xFF, 0xFF, 0xCC),
            ColorMode.Light to Rgba(0xFF, 0xFF, 0xFF, 0xCC)
        )
    )
    /**
     * Returns the map built once when the object initializes.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>
        get() = map
}
