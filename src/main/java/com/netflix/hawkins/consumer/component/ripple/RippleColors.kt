package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.ui.graphics.Color

/**
 * Ripple color and alpha taken from a color: the color made opaque, and its own alpha.
 */
class RippleColors(
    color: Color,
) {
    /**
     * The alpha is split off so it is applied once. For example, a color at alpha 0.3 gives an
     * opaque color and 0.3.
     */
    private val opaqueColor: Color = color.copy(alpha = 1f)
    private val alpha: Float = color.alpha

    fun rippleColor(): Color {
        return opaqueColor
    }

    fun rippleAlpha(): Float {
        return alpha
    }
}
