package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * InputPinCode is nested rather than inner, so it holds no reference to any of these constants.
 * Reordering the constants changes their ordinals.
 */
enum class HawkinsTheme {
    Base,
    Eclipse,
    Debug;

    /**
     * equals, hashCode and toString are written by hand to give value semantics like a data class,
     * but there is no copy or component functions. Equality compares the three groups by their own
     * equals, not by reference.
     */
    class InputPinCode(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies,
    ) {
        /**
         * Any field added here must also go into hashCode. Otherwise two instances that are equal
         * could still produce different hashes, which breaks hashed collections.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InputPinCode) return false
            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false
            return true
        }

        /**
         * Fields are folded in a fixed order as result = 31 * result + next. For field hashes 1, 2
         * and 3 this gives 1 * 31 + 2 = 33, then 33 * 31 + 3 = 1026. Reordering the fields changes
         * the value. Int overflow simply wraps and does no harm.
         */
        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + dimensions.hashCode()
            result = 31 * result + typographies.hashCode()
            return result
        }

        override fun toString(): String {
            return "InputPinCode(colors=$colors, dimensions=$dimensions, typographies=$typographies)"
        }

        /**
         * Three of these colors are private and so cannot be read from outside, yet they still
         * count in equals, hashCode and toString. Two instances that differ only in surfaceRipple
         * are therefore unequal.
         */
        class Colors(
            val border: Color,
            private val borderDisabled: Color,
            val borderError: Color,
            val borderFocused: Color,
            val borderSuccess: Color,
            val borderWarning: Color,
            val foreground: Color,
            val foregroundDescription: Color,
            val foregroundDisabled: Color,
            val foregroundMessageError: Color,
            val foregroundMessageSuccess: Color,
            val foregroundMessageWarning: Color,
            private val surface: Color,
            private val surfaceDisabled: Color,
            private val surfaceRipple: Color,
        ) {
            /**
             * The identity check returns early. After that, each of the fifteen colors must match,
             * and the first mismatch ends the comparison.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Colors) return false
                if (border != other.border) return false
                if (borderDisabled != other.borderDisabled) return false
                if (borderError != other.borderError) return false
                if (borderFocused != other.borderFocused) return false
                if (borderSuccess != other.borderSuccess) return false
                if (borderWarning != other.borderWarning) return false
                if (foreground != other.foreground) return false
                if (foregroundDescription != other.foregroundDescription) return false
                if (foregroundDisabled != other.foregroundDisabled) return false
                if (foregroundMessageError != other.foregroundMessageError) return false
                if (foregroundMessageSuccess != other.foregroundMessageSuccess) return false
                if (foregroundMessageWarning != other.foregroundMessageWarning) return false
                if (surface != other.surface) return false
                if (surfaceDisabled != other.surfaceDisabled) return false
                if (surfaceRipple != other.surfaceRipple) return false
                return true
            }

            /**
             * This must cover the same fields as equals, private ones included. A field that
             * appears only here would let equal instances hash differently.
             */
            override fun hashCode(): Int {
                var result = border.hashCode()
                result = 31 * result + (borderDisabled.hashCode())
                result = 31 * result + (borderError.hashCode())
                result = 31 * result + (borderFocused.hashCode())
                result = 31 * result + (borderSuccess.hashCode())
                result = 31 * result + (borderWarning.hashCode())
                result = 31 * result + (foreground.hashCode())
                result = 31 * result + (foregroundDescription.hashCode())
                result = 31 * result + (foregroundDisabled.hashCode())
                result = 31 * result + (foregroundMessageError.hashCode())
                result = 31 * result + (foregroundMessageSuccess.hashCode())
                result = 31 * result + (foregroundMessageWarning.hashCode())
                result = 31 * result + (surface.hashCode())
                result = 31 * result + (surfaceDisabled.hashCode())
                result = 31 * result + (surfaceRipple.hashCode())
                return result
            }

            /**
             * Private colors are printed too, so this text shows values the public API does not
             * expose.
             */
            override fun toString(): String {
                return "Colors(" +
                    "border=$border, " +
                    "borderDisabled=$borderDisabled, " +
                    "borderError=$borderError, " +
                    "borderFocused=$borderFocused, " +
                    "borderSuccess=$borderSuccess, " +
                    "borderWarning=$borderWarning, " +
                    "foreground=$foreground, " +
                    "foregroundDescription=$foregroundDescription, " +
                    "foregroundDisabled=$foregroundDisabled, " +
                    "foregroundMessageError=$foregroundMessageError, " +
                    "foregroundMessageSuccess=$foregroundMessageSuccess, " +
                    "foregroundMessageWarning=$foregroundMessageWarning, " +
                    "surface=$surface, " +
                    "surfaceDisabled=$surfaceDisabled, " +
                    "surfaceRipple=$surfaceRipple" +
                    ")"
            }
        }

        /**
         * spaceDescriptionTop and spaceValidationIconVertical are private but still take part in
         * equality, hashing and the printed form, the same as the public fields.
         */
        class Dimensions(
            val borderRadius: Dp,
            val borderWidth: Dp,
            val spaceBetweenItems: Dp,
            private val spaceDescriptionTop: Dp,
            val spaceHorizontal: Dp,
            val spaceHorizontalSmall: Dp,
            private val spaceValidationIconVertical: Dp,
            val spaceValidationTop: Dp,
            val spaceVertical: Dp,
            val spaceVerticalSmall: Dp,
        ) {
            /**
             * All ten dimensions must be equal, compared one field at a time in declaration order.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Dimensions) return false
                if (borderRadius != other.borderRadius) return false
                if (borderWidth != other.borderWidth) return false
                if (spaceBetweenItems != other.spaceBetweenItems) return false
                if (spaceDescriptionTop != other.spaceDescriptionTop) return false
                if (spaceHorizontal != other.spaceHorizontal) return false
                if (spaceHorizontalSmall != other.spaceHorizontalSmall) return false
                if (spaceValidationIconVertical != other.spaceValidationIconVertical) return false
                if (spaceValidationTop != other.spaceValidationTop) return false
                if (spaceVertical != other.spaceVertical) return false
                if (spaceVerticalSmall != other.spaceVerticalSmall) return false
                return true
            }

            override fun hashCode(): Int {
                var result = borderRadius.hashCode()
                result = 31 * result + (borderWidth.hashCode())
                result = 31 * result + (spaceBetweenItems.hashCode())
                result = 31 * result + (spaceDescriptionTop.hashCode())
                result = 31 * result + (spaceHorizontal.hashCode())
                result = 31 * result + (spaceHorizontalSmall.hashCode())
                result = 31 * result + (spaceValidationIconVertical.hashCode())
                result = 31 * result + (spaceValidationTop.hashCode())
                result = 31 * result + (spaceVertical.hashCode())
                result = 31 * result + (spaceVerticalSmall.hashCode())
                return result
            }

            override fun toString(): String {
                return "Dimensions(" +
                    "borderRadius=$borderRadius, " +
                    "borderWidth=$borderWidth, " +
                    "spaceBetweenItems=$spaceBetweenItems, " +
                    "spaceDescriptionTop=$spaceDescriptionTop, " +
                    "spaceHorizontal=$spaceHorizontal, " +
                    "spaceHorizontalSmall=$spaceHorizontalSmall, " +
                    "spaceValidationIconVertical=$spaceValidationIconVertical, " +
                    "spaceValidationTop=$spaceValidationTop, " +
                    "spaceVertical=$spaceVertical, " +
                    "spaceVerticalSmall=$spaceVerticalSmall" +
                    ")"
            }
        }

        /**
         * The three text styles are compared using TextStyle's own equals.
         */
        class Typographies(
            val text: TextStyle,
            val textMessage: TextStyle,
            val textSmall: TextStyle,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Typographies) return false
                if (text != other.text) return false
                if (textMessage != other.textMessage) return false
                if (textSmall != other.textSmall) return false
                return true
            }

            override fun hashCode(): Int {
                var result = text.hashCode()
                result = 31 * result + textMessage.hashCode()
                result = 31 * result + textSmall.hashCode()
                return result
            }

            override fun toString(): String {
                return "Typographies(text=$text, textMessage=$textMessage, textSmall=$textSmall)"
            }
        }
    }
}
