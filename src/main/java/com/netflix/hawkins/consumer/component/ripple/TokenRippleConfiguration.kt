/*
 * Builds a Material 3 ripple configuration from a token color.
 */
package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration

fun tokenRippleConfiguration(
    colors: TokenRippleColors,
): RippleConfiguration {
    // A token alpha of 0.1 yields dragged 0.16, focused 0.1, hovered 0.08 and pressed 0.1.
    return RippleConfiguration(
        color = colors.rippleColor(),
        rippleAlpha = RippleAlpha(0.16f, colors.rippleAlpha(), 0.08f, colors.rippleAlpha()),
    )
}
