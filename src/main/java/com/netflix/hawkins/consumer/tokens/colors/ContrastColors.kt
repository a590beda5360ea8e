/*
 * Holds one fixed RGBA value for each theme and color mode, built once when the object
 * initializes. The colors getter returns that same nested map on every read, so callers look up
 * the theme first and then the mode.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ColorMode as Mode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba as CompositeColors
import com.netflix.hawkins.consumer.tokens.model.TokenTier

internal object ContrastColors: ColorToken {
    // RGBA values per theme and mode
    private val themedColors: Map<HawkinsTheme, Map<Mode, CompositeColors>> = with(TokenTier.Foundational) {
        // Only Base and Debug are keys, so looking up any other theme returns null. Debug uses one
        // translucent green for both modes.
        mapOf(
            HawkinsTheme.Base to mapOf(
                Mode.Dark to CompositeColors(255, 255, 255, 255),
                Mode.Light to CompositeColors(0, 0, 0, 255)
            ),
            HawkinsTheme.Debug to mapOf(
                Mode.Dark to CompositeColors(15, 240, 15, 153),
                Mode.Light to CompositeColors(15, 240, 15, 153)
            )
        )
    }
    override val colors: Map<HawkinsTheme, Map<Mode, CompositeColors>> get() {
        return themedColors
    }
}
