package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The nested types below are plain nested classes and are not tied to any constant. Base, Eclipse
 * and Debug hold no state in this file.
 */
enum class HawkinsTheme {
    Base,
    Eclipse,
    Debug;

    /**
     * Equality is deep: two instances are equal when their colors, dimensions and typographies are
     * equal field by field, not when they are the same objects.
     */
    class InputTextArea(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies
    ) {
        companion object {
            /**
             * A const val is inlined at each use site, so code compiled against one value keeps it
             * until it is rebuilt.
             */
            const val VERSION = 0
        }

        /**
         * Four of these colors are private, so callers cannot read them, yet they still count in
         * equals, hashCode and toString. Two instances that differ only in a disabled color are
         * unequal.
         */
        class Colors(
            val border: Color,
            private val borderDisabled: Color,
            val borderError: Color,
            val borderFocused: Color,
            val borderSuccess: Color,
            val borderWarning: Color,
            val foregroundDescription: Color,
            val foregroundFilled: Color,
            private val foregroundFilledDisabled: Color,
            val foregroundLabel: Color,
            private val foregroundLabelDisabled: Color,
            val foregroundMessageChecking: Color,
            val foregroundMessageError: Color,
            val foregroundMessageSuccess: Color,
            val foregroundMessageWarning: Color,
            val surface: Color,
            private val surfaceDisabled: Color
        ) {
            /**
             * This is not a data class, so there is no copy or componentN. A new constructor field
             * must be added here, in hashCode and in toString by hand. Otherwise instances that
             * differ only in that field compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Nested classes are final by default, so this check matches only another Colors
                // instance. A null other also fails here.
                if (javaClass != other?.javaClass) return false

                // The cast cannot fail after the class check. The smart-cast lets the private
                // fields of other be read, which Kotlin allows within the same class.
                other as Colors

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
                if (foregroundMessageChecking != other.foregroundMessageChecking) return false
                if (foregroundMessageError != other.foregroundMessageError) return false
                if (foregroundMessageSuccess != other.foregroundMessageSuccess) return false
                if (foregroundMessageWarning != other.foregroundMessageWarning) return false
                if (surface != other.surface) return false
                if (surfaceDisabled != other.surfaceDisabled) return false

                return true
            }

            /**
             * This must stay consistent with equals: it covers the same fields, private ones
             * included. Each step multiplies by 31 and adds the next field's hash, wrapping on Int
             * overflow. For two fields with hashes 1 and 2 the result is 31 * 1 + 2 = 33.
             * Reordering fields changes the value but not correctness.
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
                result = 31 * result + foregroundMessageChecking.hashCode()
                result = 31 * result + foregroundMessageError.hashCode()
                result = 31 * result + foregroundMessageSuccess.hashCode()
                result = 31 * result + foregroundMessageWarning.hashCode()
                result = 31 * result + surface.hashCode()
                result = 31 * result + surfaceDisabled.hashCode()
                return result
            }

            override fun toString(): String {
                return "Colors(border=$border, borderDisabled=$borderDisabled, borderError=$borderError" +
                    ", borderFocused=$borderFocused, borderSuccess=$borderSuccess, borderWarning=$borderWarning" +
                    ", foregroundDescription=$foregroundDescription, foregroundFilled=$foregroundFilled" +
                    ", foregroundFilledDisabled=$foregroundFilledDisabled, foregroundLabel=$foregroundLabel" +
                    ", foregroundLabelDisabled=$foregroundLabelDisabled" +
                    ", foregroundMessageChecking=$foregroundMessageChecking" +
                    ", foregroundMessageError=$foregroundMessageError" +
                    ", foregroundMessageSuccess=$foregroundMessageSuccess" +
                    ", foregroundMessageWarning=$foregroundMessageWarning, surface=$surface" +
                    ", surfaceDisabled=$surfaceDisabled)"
            }
        }

        /**
         * Equality here depends on TextStyle's own equals and hashCode, so two styles built
         * separately with the same attributes match.
         */
        class Typographies(
            val textFilled: TextStyle,
            val textLabel: TextStyle,
            val textLabelFilled: TextStyle,
            val textMessage: TextStyle
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Typographies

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

            override fun toString(): String {
                return "Typographies(textFilled=$textFilled, textLabel=$textLabel" +
                    ", textLabelFilled=$textLabelFilled, textMessage=$textMessage)"
            }
        }

        /**
         * spaceDescriptionTop is private but still takes part in equality and hashing, like the
         * private colors.
         */
        class Dimensions(
            val borderRadius: Dp,
            val borderWidth: Dp,
            val spaceBetweenIconText: Dp,
            val spaceBetweenValidationIconMessage: Dp,
            private val spaceDescriptionTop: Dp,
            val spaceHorizontal: Dp,
            val spaceValidationIconVertical: Dp,
            val spaceValidationTop: Dp,
            val spaceVertical: Dp,
            val spaceVerticalFilled: Dp
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Dimensions

                if (borderRadius != other.borderRadius) return false
                if (borderWidth != other.borderWidth) return false
                if (spaceBetweenIconText != other.spaceBetweenIconText) return false
                if (spaceBetweenValidationIconMessage != other.spaceBetweenValidationIconMessage) return false
                if (spaceDescriptionTop != other.spaceDescriptionTop) return false
                if (spaceHorizontal != other.spaceHorizontal) return false
                if (spaceValidationIconVertical != other.spaceValidationIconVertical) return false
                if (spaceValidationTop != other.spaceValidationTop) return false
                if (spaceVertical != other.spaceVertical) return false
                if (spaceVerticalFilled != other.spaceVerticalFilled) return false

                return true
            }

            override fun hashCode(): Int {
                var result = borderRadius.hashCode()
                result = 31 * result + borderWidth.hashCode()
                result = 31 * result + spaceBetweenIconText.hashCode()
                result = 31 * result + spaceBetweenValidationIconMessage.hashCode()
                result = 31 * result + spaceDescriptionTop.hashCode()
                result = 31 * result + spaceHorizontal.hashCode()
                result = 31 * result + spaceValidationIconVertical.hashCode()
                result = 31 * result + spaceValidationTop.hashCode()
                result = 31 * result + spaceVertical.hashCode()
                result = 31 * result + spaceVerticalFilled.hashCode()
                return result
            }

            override fun toString(): String {
                return "Dimensions(borderRadius=$borderRadius, borderWidth=$borderWidth" +
                    ", spaceBetweenIconText=$spaceBetweenIconText" +
                    ", spaceBetweenValidationIconMessage=$spaceBetweenValidationIconMessage" +
                    ", spaceDescriptionTop=$spaceDescriptionTop, spaceHorizontal=$spaceHorizontal" +
                    ", spaceValidationIconVertical=$spaceValidationIconVertical" +
                    ", spaceValidationTop=$spaceValidationTop, spaceVertical=$spaceVertical" +
                    ", spaceVerticalFilled=$spaceVerticalFilled)"
            }
        }

        /**
         * This delegates to the nested equals methods. A change to any single token makes the
         * whole InputTextArea unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as InputTextArea

            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false

            return true
        }

        /**
         * This uses the same 31-multiplier scheme over the three groups, which keeps it in step
         * with equals.
         */
        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + dimensions.hashCode()
            result = 31 * result + typographies.hashCode()
            return result
        }

        override fun toString(): String {
            return "InputTextArea(colors=$colors, dimensions=$dimensions, typographies=$typographies)"
        }

    }

    /**
     * Loader's equality rests entirely on its one colors field.
     */
    class Loader(
        val colors: AndroidColors
    ) {
        class AndroidColors(
            val surfaceAndroid: Color,
            val surfaceAndroidBrand: Color
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as AndroidColors

                if (surfaceAndroid != other.surfaceAndroid) return false
                if (surfaceAndroidBrand != other.surfaceAndroidBrand) return false

                return true
            }

            override fun hashCode(): Int {
                var result = surfaceAndroid.hashCode()
                result = 31 * result + surfaceAndroidBrand.hashCode()
                return result
            }

            override fun toString(): String {
                return "Colors(surfaceAndroid=$surfaceAndroid, surfaceAndroidBrand=$surfaceAndroidBrand)"
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Loader

            if (colors != other.colors) return false

            return true
        }

        /**
         * With a single field, returning its hash directly keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int {
            return colors.hashCode()
        }

        override fun toString(): String {
            return "Loader(colors=$colors)"
        }

    }

}
