/*
 * Supplies this token's RGBA value for each theme and color mode. The nested map is built once
 * when the object initializes, and colors hands back that same map on every read, keyed first by
 * theme and then by mode.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ColorMode as Mode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba as CompositeColors
import com.netflix.hawkins.consumer.tokens.model.TokenTier

internal object DisabledColors: ColorToken {
    // RGBA values per theme and mode
    private val themedColors: Map<HawkinsTheme, Map<Mode, CompositeColors>> = with(TokenTier.Foundational) {
        // Base keeps the same gray in both modes and lowers alpha from 51 in Dark to 26 in Light.
        // Any theme other than Base or Debug returns null.
        mapOf(
            HawkinsTheme.Base to mapOf(
                Mode.Dark to CompositeColors(128, 128, 128, 51),
                Mode.Light to CompositeColors(128, 128, 128, 26)
            ),
            HawkinsTheme.Debug to mapOf(
                Mode.Dark to CompositeColors(15, 240, 15, 51),
                Mode.Light to CompositeColors(15, 240, 15, 51)
            )
        )
    }
    override val colors: Map<HawkinsTheme, Map<Mode, CompositeColors>> get() {
        return themedColors
    }
}
