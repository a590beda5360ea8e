/*
 * Builds a Material 3 ripple configuration from RippleColors.
 */
package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration

/**
 * Focused and pressed use the color's own alpha, dragged uses 0.16 and hovered uses 0.08.
 */
public fun rippleConfiguration(
    colors: RippleColors,
) = RippleConfiguration(
    color = colors.rippleColor(),
    rippleAlpha = RippleAlpha(0.16f, colors.rippleAlpha(), 0.08f, colors.rippleAlpha()),
)
