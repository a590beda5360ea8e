package com.netflix.hawkins.consumer.tokens

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

enum class HawkinsTheme {
    Base,
    Eclipse,
    Debug;

    // Style tokens of the checkbox component.
    data class Checkbox(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies,
    ) {
        /**
         * Every property is a val, so the generated equals stays consistent and Compose may skip
         * recomposition when an equal instance is passed again.
         */
        @Stable
        data class Colors
        /**
         * surface is private but still counts in equals, hashCode and copy.
         */
        constructor(
            val border: Color,
            val borderDisabled: Color,
            val borderError: Color,
            val foreground: Color,
            val foregroundDescription: Color,
            val foregroundDescriptionDisabled: Color,
            val foregroundLabel: Color,
            val foregroundLabelDisabled: Color,
            val foregroundMessageError: Color,
            private val surface: Color,
            val surfaceRipple: Color,
            val surfaceSelected: Color,
            val surfaceSelectedDisabled: Color,
        )

        @Stable
        data class Dimensions
        /**
         * borderRadius and borderWidth are private but still count in equals, hashCode and copy.
         */
        constructor(
            private val borderRadius: Dp,
            private val borderWidth: Dp,
            val spaceBetweenText: Dp,
            val spaceBetweenValidationIconMessage: Dp,
            val spaceTextTop: Dp,
        )

        @Stable
        data class Typographies
        constructor(
            val textLabel: TextStyle,
            val textMessage: TextStyle,
        )
    }
}
