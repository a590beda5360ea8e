/*
 * Turns a component's style into a Compose TextStyle; the Colored form yields a style that sets
 * only the color.
 */
package com.netflix.hawkins.consumer.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The text style that a component hands to its content through LocalTextStyle.
 */
sealed class ComponentStyle {
    /** Text in one color, the rest of the style left to the content. */
    class Colored(val color: Color) : ComponentStyle()

    companion object {
        /**
         * The when has no else and covers the sealed class, so a new subclass fails to compile
         * until it gets a branch here.
         */
        fun resolve(style: ComponentStyle): TextStyle = when (style) {
            is Colored -> TextStyle(color = style.color)
        }
    }
}
