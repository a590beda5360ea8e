package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

enum class HawkinsTheme {
    Base,
    Eclipse,
    Debug;

    class Tokens(
        private val palette: Palette,
        private val surfaces: Surfaces,
        private val typography: Typography,
    ) {
        class Typography(
            val text: TextStyle,
            val textLarge: TextStyle,
            val textSmall: TextStyle,
        ) {
            /**
             * Two Typography instances are equal only when all three text styles are equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Typography) return false
                if (text != other.text) return false
                if (textLarge != other.textLarge) return false
                if (textSmall != other.textSmall) return false
                return true
            }

            /**
             * With style hashes a, b and c, the result is 31² · a + 31 · b + c, wrapping on Int
             * overflow.
             */
            override fun hashCode(): Int {
                var result = text.hashCode()
                result = 31 * result + textLarge.hashCode()
                result = 31 * result + textSmall.hashCode()
                return result
            }

            override fun toString(): String {
                return "Typographies(text=$text, textLarge=$textLarge, textSmall=$textSmall)"
            }
        }
    }

    /**
     * Holds one theme's colors, dimensions and typographies. equals and hashCode compare these
     * three by value, so two separately built instances with equal parts count as equal.
     */
    class ThemeTokens(
        private var colors: Colors,
        var dimensions: Dimensions,
        private var typographies: Typographies,
    ) {
        /**
         * The properties are private with no accessors in this class, so instances can only be
         * compared, hashed or printed.
         */
        class Colors(
            private var foregroundFill: Color,
            private var foregroundTrack: Color,
            private var surfaceFill: Color,
            private var surfaceFillPressed: Color,
            private var surfaceRipple: Color,
            private var surfaceTrack: Color,
            private var surfaceTrackPressed: Color,
        ) {
            /**
             * Every constructor property is compared, in the same order used by hashCode. A new
             * property must be added to both, or equal objects could hash differently.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Colors) return false
                if (foregroundFill != other.foregroundFill) return false
                if (foregroundTrack != other.foregroundTrack) return false
                if (surfaceFill != other.surfaceFill) return false
                if (surfaceFillPressed != other.surfaceFillPressed) return false
                if (surfaceRipple != other.surfaceRipple) return false
                if (surfaceTrack != other.surfaceTrack) return false
                if (surfaceTrackPressed != other.surfaceTrackPressed) return false
                return true
            }

            /**
             * Uses the same field order as equals, so equal instances always produce equal hashes.
             */
            override fun hashCode(): Int {
                var result = foregroundFill.hashCode()
                result = 31 * result + foregroundTrack.hashCode()
                result = 31 * result + surfaceFill.hashCode()
                result = 31 * result + surfaceFillPressed.hashCode()
                result = 31 * result + surfaceRipple.hashCode()
                result = 31 * result + surfaceTrack.hashCode()
                result = 31 * result + surfaceTrackPressed.hashCode()
                return result
            }

            override fun toString(): String {
                return "Colors(" +
                    "foregroundFill=$foregroundFill, " +
                    "foregroundTrack=$foregroundTrack, " +
                    "surfaceFill=$surfaceFill, " +
                    "surfaceFillPressed=$surfaceFillPressed, " +
                    "surfaceRipple=$surfaceRipple, " +
                    "surfaceTrack=$surfaceTrack, " +
                    "surfaceTrackPressed=$surfaceTrackPressed" +
                    ")"
            }
        }

        /**
         * All fields are public var and all feed equals and hashCode, so an instance's hash
         * changes whenever a field is reassigned.
         */
        class Dimensions(
            var borderRadius: Dp,
            var spaceBetweenIconText: Dp,
            var spaceBottom: Dp,
            var spaceBottomLarge: Dp,
            var spaceBottomSmall: Dp,
            var spaceHorizontal: Dp,
            var spaceHorizontalLarge: Dp,
            var spaceHorizontalSmall: Dp,
            var spaceTop: Dp,
            var spaceTopLarge: Dp,
            var spaceTopSmall: Dp,
        ) {
            /**
             * Kotlin classes are final unless marked open, so the is check here accepts only
             * Dimensions itself. This keeps equals symmetric.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Dimensions) return false
                if (borderRadius != other.borderRadius) return false
                if (spaceBetweenIconText != other.spaceBetweenIconText) return false
                if (spaceBottom != other.spaceBottom) return false
                if (spaceBottomLarge != other.spaceBottomLarge) return false
                if (spaceBottomSmall != other.spaceBottomSmall) return false
                if (spaceHorizontal != other.spaceHorizontal) return false
                if (spaceHorizontalLarge != other.spaceHorizontalLarge) return false
                if (spaceHorizontalSmall != other.spaceHorizontalSmall) return false
                if (spaceTop != other.spaceTop) return false
                if (spaceTopLarge != other.spaceTopLarge) return false
                if (spaceTopSmall != other.spaceTopSmall) return false
                return true
            }

            /**
             * Fields are folded in declaration order as result = 31 * result + next, and Int
             * overflow wraps. For example, field hashes 1, 2 and 3 give 31 * (31 * 1 + 2) + 3 =
             * 1026.
             */
            override fun hashCode(): Int {
                var result = borderRadius.hashCode()
                result = 31 * result + spaceBetweenIconText.hashCode()
                result = 31 * result + spaceBottom.hashCode()
                result = 31 * result + spaceBottomLarge.hashCode()
                result = 31 * result + spaceBottomSmall.hashCode()
                result = 31 * result + spaceHorizontal.hashCode()
                result = 31 * result + spaceHorizontalLarge.hashCode()
                result = 31 * result + spaceHorizontalSmall.hashCode()
                result = 31 * result + spaceTop.hashCode()
                result = 31 * result + spaceTopLarge.hashCode()
                result = 31 * result + spaceTopSmall.hashCode()
                return result
            }

            override fun toString(): String {
                return "Dimensions(" +
                    "borderRadius=$borderRadius, " +
                    "spaceBetweenIconText=$spaceBetweenIconText, " +
                    "spaceBottom=$spaceBottom, " +
                    "spaceBottomLarge=$spaceBottomLarge, " +
                    "spaceBottomSmall=$spaceBottomSmall, " +
                    "spaceHorizontal=$spaceHorizontal, " +
                    "spaceHorizontalLarge=$spaceHorizontalLarge, " +
                    "spaceHorizontalSmall=$spaceHorizontalSmall, " +
                    "spaceTop=$spaceTop, " +
                    "spaceTopLarge=$spaceTopLarge, " +
                    "spaceTopSmall=$spaceTopSmall" +
                    ")"
            }

        }

        /**
         * Same three-style shape as Tokens.Typography, but it is a separate class, so instances of
         * the two never compare equal.
         */
        class Typographies(
            private var text: TextStyle,
            private var textLarge: TextStyle,
            private var textSmall: TextStyle,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Typographies) return false
                if (text != other.text) return false
                if (textLarge != other.textLarge) return false
                if (textSmall != other.textSmall) return false
                return true
            }

            override fun hashCode(): Int {
                var result = text.hashCode()
                result = 31 * result + textLarge.hashCode()
                result = 31 * result + textSmall.hashCode()
                return result
            }

            override fun toString(): String {
                return "Typographies(" +
                    "text=$text, " +
                    "textLarge=$textLarge, " +
                    "textSmall=$textSmall)"
            }

        }

        /**
         * The identity check is a fast path. The nested classes then decide equality field by
         * field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ThemeTokens) return false
            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false
            return true
        }

        /**
         * The hash is read from var properties. Changing dimensions, or any Dimensions field,
         * after the object is placed in a HashSet or used as a HashMap key makes later lookups
         * miss it.
         */
        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + dimensions.hashCode()
            result = 31 * result + typographies.hashCode()
            return result
        }

        override fun toString(): String {
            return "ButtonCountdown(" +
                "colors=$colors, " +
                "dimensions=$dimensions, " +
                "typographies=$typographies)"
        }

        companion object {
            const val version: Int = 0
        }
    }
}
