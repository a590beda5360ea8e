/*
 * Maps each supported theme and color mode to a fixed RGBA overlay value. Unlike the other tokens
 * here, it also has an entry for Eclipse. The map is built once when the object initializes, and
 * colors returns that same map on every read.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ColorMode as Mode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba as CompositeColors
import com.netflix.hawkins.consumer.tokens.model.TokenTier

internal object OverlayColors: ColorToken {
    // RGBA values per theme and mode
    private val themedColors: Map<HawkinsTheme, Map<Mode, CompositeColors>> = with(TokenTier.Foundational) {
        // Every Dark entry is translucent at alpha 51, while Light is opaque white for both Base
        // and Eclipse. Eclipse differs from Base only in using pure black instead of near-black
        // for Dark, and themes not listed here return null.
        mapOf(
            HawkinsTheme.Base to mapOf(
                Mode.Dark to CompositeColors(22, 22, 22, 51),
                Mode.Light to CompositeColors(255, 255, 255, 255)
            ),
            HawkinsTheme.Debug to mapOf(
                Mode.Dark to CompositeColors(15, 240, 15, 51),
                Mode.Light to CompositeColors(15, 240, 15, 51)
            ),
            HawkinsTheme.Eclipse to mapOf(
                Mode.Dark to CompositeColors(0, 0, 0, 51),
                Mode.Light to CompositeColors(255, 255, 255, 255)
            )
        )
    }
    override val colors: Map<HawkinsTheme, Map<Mode, CompositeColors>> get() {
        return themedColors
    }
}
