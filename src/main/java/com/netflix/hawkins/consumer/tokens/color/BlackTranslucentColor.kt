package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Static color token values for [HawkinsTheme.Base], in light and dark color modes.
 */
object BlackTranslucentColor : ColorToken {
    init {
        // Reads the Foundational tier; the value is not used.
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
    }

    /**
     * Only Base is defined, so any other theme has no entry. Both modes share black at alpha 0x66,
     * which is 102 of 255, about 40%.
     */
    private val map = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0x00, 0x00, 0x00, 0x66),
            ColorMode.Light to Rgba(0x00, 0x00, 0x00, 0x66)
        )
    )
    /**
     * Every read returns the same map instance.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>
        get() = map
}
