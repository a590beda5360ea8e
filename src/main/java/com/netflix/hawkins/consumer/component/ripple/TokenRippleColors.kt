package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.ui.graphics.Color

import com.netflix.hawkins.consumer.tokens.ColorMode as ColorPalette
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor as colorOf

/**
 * Ripple color and alpha taken from a token color of a palette: the color made opaque, and its own alpha.
 */
class TokenRippleColors(
    palette: ColorPalette,
    token: ColorToken,
) {
    /**
     * Resolved once at construction, so later palette changes do not reach an existing instance.
     */
    private val color: Color = colorOf(token, palette)
    /**
     * The ripple applies alpha separately, so the color is made fully opaque and its own alpha is
     * returned apart. For example, a token at alpha 0.2 gives an opaque color and 0.2.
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
