package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

enum class HawkinsTheme {
    Base,
    Eclipse,
    Debug,

    /**
     * The semicolon ends the entry list. Kotlin requires it before the class declared below, so
     * removing it stops the file from compiling.
     */
    ;

    /** Colour, dimension and typography tokens of the phone number input. */
    class InputPhoneNumber(
        val colors: Colors,
        val dimensions: Dimensions,
        private val typographies: Typographies,
    ) {
        /**
         * Equality is structural over all three groups, including the private typographies. Two
         * instances built from equal tokens are therefore equal even when they are distinct
         * objects. A property added to the constructor must also be added here, in hashCode and in
         * toString, or equal instances could hash differently.
         */
        override fun equals(other: Any?): Boolean {
            // This identity shortcut skips every field comparison when an instance is compared
            // with itself.
            if (this === other) return true
            // Kotlin classes are final by default, so this check accepts exactly InputPhoneNumber,
            // and it also rejects null.
            if (other !is InputPhoneNumber) return false

            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false

            return true
        }

        /**
         * Order matters because each step multiplies the running value by 31 before adding the
         * next hash, so swapping two fields changes the result. Int overflow wraps silently, which
         * is harmless for a hash. With field hashes 1, 2 and 3 the result is (1 * 31 + 2) * 31 + 3
         * = 1026.
         */
        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + dimensions.hashCode()
            result = 31 * result + typographies.hashCode()
            return result
        }

        /**
         * The private typographies are printed too, so the output shows every value that takes
         * part in equality.
         */
        override fun toString() = "InputPhoneNumber(colors=$colors, " +
            "dimensions=$dimensions, " +
            "typographies=$typographies)"

        /**
         * These are the colour tokens for each input state. The private ones are read only by
         * equals, hashCode and toString, but they still decide equality.
         */
        class Colors(
            val border: Color,
            val borderDisabled: Color,
            val borderError: Color,
            val borderFocused: Color,
            val borderSuccess: Color,
            val borderWarning: Color,
            private val foregroundDescription: Color,
            val foregroundFilled: Color,
            val foregroundFilledDisabled: Color,
            val foregroundLabel: Color,
            val foregroundLabelDisabled: Color,
            val foregroundMessageError: Color,
            val foregroundMessageSuccess: Color,
            val foregroundMessageWarning: Color,
            val surface: Color,
            private val surfaceDisabled: Color,
            private val surfaceRipple: Color,
        ) {
            /**
             * Every colour is compared in constructor order. Keep this list, hashCode and toString
             * in step with the constructor so that equal objects always produce equal hashes.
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
                if (foregroundDescription != other.foregroundDescription) return false
                if (foregroundFilled != other.foregroundFilled) return false
                if (foregroundFilledDisabled != other.foregroundFilledDisabled) return false
                if (foregroundLabel != other.foregroundLabel) return false
                if (foregroundLabelDisabled != other.foregroundLabelDisabled) return false
                if (foregroundMessageError != other.foregroundMessageError) return false
                if (foregroundMessageSuccess != other.foregroundMessageSuccess) return false
                if (foregroundMessageWarning != other.foregroundMessageWarning) return false
                if (surface != other.surface) return false
                if (surfaceDisabled != other.surfaceDisabled) return false
                if (surfaceRipple != other.surfaceRipple) return false

                return true
            }

            /**
             * This uses the same order-dependent 31-multiplier scheme as the outer class.
             * Reordering these lines changes every stored hash, but equality stays the same.
             */
            override fun hashCode(): Int {
                var result = border.hashCode()
                result = 31 * result + borderDisabled.hashCode()
                result = 31 * result + borderError.hashCode()
                result = 31 * result + borderFocused.hashCode()
                result = 31 * result + borderSuccess.hashCode()
                result = 31 * result + borderWarning.hashCode()
                result = 31 * result + foregroundDescription.hashCode()
                result = 31 * result + foregroundFilled.hashCode()
                result = 31 * result + foregroundFilledDisabled.hashCode()
                result = 31 * result + foregroundLabel.hashCode()
                result = 31 * result + foregroundLabelDisabled.hashCode()
                result = 31 * result + foregroundMessageError.hashCode()
                result = 31 * result + foregroundMessageSuccess.hashCode()
                result = 31 * result + foregroundMessageWarning.hashCode()
                result = 31 * result + surface.hashCode()
                result = 31 * result + surfaceDisabled.hashCode()
                result = 31 * result + surfaceRipple.hashCode()
                return result
            }

            override fun toString() = "Colors(border=$border, " +
                "borderDisabled=$borderDisabled, " +
                "borderError=$borderError, " +
                "borderFocused=$borderFocused, " +
                "borderSuccess=$borderSuccess, " +
                "borderWarning=$borderWarning, " +
                "foregroundDescription=$foregroundDescription, " +
                "foregroundFilled=$foregroundFilled, " +
                "foregroundFilledDisabled=$foregroundFilledDisabled, " +
                "foregroundLabel=$foregroundLabel, " +
                "foregroundLabelDisabled=$foregroundLabelDisabled, " +
                "foregroundMessageError=$foregroundMessageError, " +
                "foregroundMessageSuccess=$foregroundMessageSuccess, " +
                "foregroundMessageWarning=$foregroundMessageWarning, " +
                "surface=$surface, " +
                "surfaceDisabled=$surfaceDisabled, " +
                "surfaceRipple=$surfaceRipple)"
        }

        /**
         * These are spacing, radius and border-width tokens in Dp. Dp compares by its numeric
         * value, so two sets built from the same numbers are equal.
         */
        class Dimensions(
            val borderRadius: Dp,
            val borderWidth: Dp,
            val spaceBetweenIconText: Dp,
            val spaceBetweenRegion: Dp,
            val spaceBetweenValidationIconMessage: Dp,
            private val spaceDescriptionTop: Dp,
            val spaceHorizontal: Dp,
            val spaceHorizontalSmall: Dp,
            private val spaceTopLabelFilled: Dp,
            val spaceValidationIconVertical: Dp,
            val spaceValidationTop: Dp,
            val spaceVertical: Dp,
            val spaceVerticalFilled: Dp,
            val spaceVerticalFilledSmall: Dp,
            val spaceVerticalSmall: Dp,
        ) {
            /**
             * Private dimensions take part here as well. A property added to the constructor but
             * missing from this list would let objects that differ in it compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Dimensions) return false

                if (borderRadius != other.borderRadius) return false
                if (borderWidth != other.borderWidth) return false
                if (spaceBetweenIconText != other.spaceBetweenIconText) return false
                if (spaceBetweenRegion != other.spaceBetweenRegion) return false
                if (spaceBetweenValidationIconMessage != other.spaceBetweenValidationIconMessage) return false
                if (spaceDescriptionTop != other.spaceDescriptionTop) return false
                if (spaceHorizontal != other.spaceHorizontal) return false
                if (spaceHorizontalSmall != other.spaceHorizontalSmall) return false
                if (spaceTopLabelFilled != other.spaceTopLabelFilled) return false
                if (spaceValidationIconVertical != other.spaceValidationIconVertical) return false
                if (spaceValidationTop != other.spaceValidationTop) return false
                if (spaceVertical != other.spaceVertical) return false
                if (spaceVerticalFilled != other.spaceVerticalFilled) return false
                if (spaceVerticalFilledSmall != other.spaceVerticalFilledSmall) return false
                if (spaceVerticalSmall != other.spaceVerticalSmall) return false

                return true
            }

            override fun hashCode(): Int {
                var result = borderRadius.hashCode()
                result = 31 * result + borderWidth.hashCode()
                result = 31 * result + spaceBetweenIconText.hashCode()
                result = 31 * result + spaceBetweenRegion.hashCode()
                result = 31 * result + spaceBetweenValidationIconMessage.hashCode()
                result = 31 * result + spaceDescriptionTop.hashCode()
                result = 31 * result + spaceHorizontal.hashCode()
                result = 31 * result + spaceHorizontalSmall.hashCode()
                result = 31 * result + spaceTopLabelFilled.hashCode()
                result = 31 * result + spaceValidationIconVertical.hashCode()
                result = 31 * result + spaceValidationTop.hashCode()
                result = 31 * result + spaceVertical.hashCode()
                result = 31 * result + spaceVerticalFilled.hashCode()
                result = 31 * result + spaceVerticalFilledSmall.hashCode()
                result = 31 * result + spaceVerticalSmall.hashCode()
                return result
            }

            override fun toString() = "Dimensions(borderRadius=$borderRadius, " +
                "borderWidth=$borderWidth, " +
                "spaceBetweenIconText=$spaceBetweenIconText, " +
                "spaceBetweenRegion=$spaceBetweenRegion, " +
                "spaceBetweenValidationIconMessage=$spaceBetweenValidationIconMessage, " +
                "spaceDescriptionTop=$spaceDescriptionTop, " +
                "spaceHorizontal=$spaceHorizontal, " +
                "spaceHorizontalSmall=$spaceHorizontalSmall, " +
                "spaceTopLabelFilled=$spaceTopLabelFilled, " +
                "spaceValidationIconVertical=$spaceValidationIconVertical, " +
                "spaceValidationTop=$spaceValidationTop, " +
                "spaceVertical=$spaceVertical, " +
                "spaceVerticalFilled=$spaceVerticalFilled, " +
                "spaceVerticalFilledSmall=$spaceVerticalFilledSmall, " +
                "spaceVerticalSmall=$spaceVerticalSmall)"
        }

        /**
         * All four styles are private, so outside this class they affect only equality, hashing
         * and printing.
         */
        class Typographies(
            private val textFilled: TextStyle,
            private val textLabel: TextStyle,
            private val textLabelFilled: TextStyle,
            private val textMessage: TextStyle,
        ) {
            /**
             * TextStyle compares by its attributes, so styles built separately with the same
             * settings count as equal here.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Typographies) return false

                if (textFilled != other.textFilled) return false
                if (textLabel != other.textLabel) return false
                if (textLabelFilled != other.textLabelFilled) return false
                if (textMessage != other.textMessage) return false

                return true
            }

            override fun hashCode(): Int {
                var result = textFilled.hashCode()
                result = 31 * result + textLabel.hashCode()
                result = 31 * result + textLabelFilled.hashCode()
                result = 31 * result + textMessage.hashCode()
                return result
            }

            override fun toString() = "Typographies(textFilled=$textFilled, " +
                "textLabel=$textLabel, " +
                "textLabelFilled=$textLabelFilled, " +
                "textMessage=$textMessage)"
        }
    }
}
