/*
 * Holds the colours, dimensions and text styles of UI components, grouped as nested classes under
 * an enum of three theme names. Most component holders wrap three parts, Colors, Dimensions and
 * Typographies, and Loader wraps only colours. Each part compares, hashes and prints itself field
 * by field, through data-class members or through hand-written equals, hashCode and toString that
 * follow one pattern. An outer holder's equality delegates to its parts, down to Color, Dp and
 * TextStyle equality. Values enter only through constructors and are read back through properties;
 * no method has side effects or needs a call order.
 */
package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Stable

/**
 * The constants take no arguments and have no bodies. No nested class is declared inner, so none
 * captures a constant: each is built on its own as HawkinsTheme.Button(...),
 * HawkinsTheme.Chip(...) and so on, and the same instance can be used under any theme.
 */
enum class HawkinsTheme {
    /**
     * Declaration order fixes ordinal, compareTo and the order of values(): Base is 0, Eclipse 1
     * and Debug 2. Adding a constant before Debug would move Debug to ordinal 3 for any code that
     * stores or compares ordinals, so new constants are least disruptive at the end.
     */
    Base,
    Eclipse,
    Debug;

    /**
     * Groups a button's colours, dimensions and text styles. Its typographies field uses
     * Tokens.Typography rather than a type nested in Button, so a button's three text sizes
     * compare, hash and print through that class's members.
     */
    class Button(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Tokens.Typography,
    ) {
        /**
         * Two buttons are equal when their three parts are equal by each part's own field-by-field
         * equals. The method returns false at the first unequal part, so the order of the checks
         * affects only how soon a mismatch returns, never the answer.
         */
        override fun equals(other: Any?): Boolean {
            // The same reference is equal without reading any field, which also makes x.equals(x)
            // hold cheaply for every instance.
            if (this === other) return true
            // The is check also rejects null, since null is an instance of no class. Button is
            // final because Kotlin classes are final unless marked open, so no subclass can pass
            // here and this check is as strict as comparing exact classes.
            if (other !is Button) return false

            // After the is check Kotlin smart-casts other to Button, so the fields of other can be
            // read with no explicit cast.
            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false

            return true
        }

        /**
         * Folds the part hashes as (colors × 31 + dimensions) × 31 + typographies, that is 961c +
         * 31d + t with silent Int wraparound. For part hashes 1, 2 and 3 this gives 33 and then
         * 1026. Every part that equals compares is included, so equal buttons always hash alike.
         */
        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + dimensions.hashCode()
            result = 31 * result + typographies.hashCode()
            return result
        }

        /**
         * Each template calls the part's own toString, so the text nests the full Colors,
         * Dimensions and Typography strings. Nothing in equality or hashing reads this text.
         */
        override fun toString(): String {
            return "Button(colors=$colors, dimensions=$dimensions, typographies=$typographies)"
        }

        /**
         * Holds a button's colours for every style and state as 32 constructor properties. The six
         * Pressed colours are private, so code outside the class cannot read them. They are still
         * part of equals, hashCode and toString, so two instances that differ only in a pressed
         * colour are unequal.
         */
        class Colors(
            val borderSupplemental: androidx.compose.ui.graphics.Color,
            val borderSupplementalDisabled: androidx.compose.ui.graphics.Color,
            private val borderSupplementalPressed: androidx.compose.ui.graphics.Color,
            val foregroundBrand: androidx.compose.ui.graphics.Color,
            val foregroundBrandDisabled: androidx.compose.ui.graphics.Color,
            val foregroundPrimary: androidx.compose.ui.graphics.Color,
            val foregroundPrimaryDisabled: androidx.compose.ui.graphics.Color,
            val foregroundSecondary: androidx.compose.ui.graphics.Color,
            val foregroundSecondaryDisabled: androidx.compose.ui.graphics.Color,
            val foregroundSupplemental: androidx.compose.ui.graphics.Color,
            val foregroundSupplementalDisabled: androidx.compose.ui.graphics.Color,
            val foregroundTertiary: androidx.compose.ui.graphics.Color,
            val foregroundTertiaryDisabled: androidx.compose.ui.graphics.Color,
            val surfaceBrand: androidx.compose.ui.graphics.Color,
            val surfaceBrandDisabled: androidx.compose.ui.graphics.Color,
            private val surfaceBrandPressed: androidx.compose.ui.graphics.Color,
            val surfaceBrandRipple: androidx.compose.ui.graphics.Color,
            val surfacePrimary: androidx.compose.ui.graphics.Color,
            val surfacePrimaryDisabled: androidx.compose.ui.graphics.Color,
            private val surfacePrimaryPressed: androidx.compose.ui.graphics.Color,
            val surfacePrimaryRipple: androidx.compose.ui.graphics.Color,
            val surfaceSecondary: androidx.compose.ui.graphics.Color,
            val surfaceSecondaryDisabled: androidx.compose.ui.graphics.Color,
            private val surfaceSecondaryPressed: androidx.compose.ui.graphics.Color,
            val surfaceSecondaryRipple: androidx.compose.ui.graphics.Color,
            val surfaceSupplemental: androidx.compose.ui.graphics.Color,
            val surfaceSupplementalDisabled: androidx.compose.ui.graphics.Color,
            private val surfaceSupplementalPressed: androidx.compose.ui.graphics.Color,
            val surfaceSupplementalRipple: androidx.compose.ui.graphics.Color,
            val surfaceTertiary: androidx.compose.ui.graphics.Color,
            private val surfaceTertiaryPressed: androidx.compose.ui.graphics.Color,
            val surfaceTertiaryRipple: androidx.compose.ui.graphics.Color,
        ) {
            // Compares all 32 colours in declaration order. Color is a value class over a packed
            // ULong, so each != compares packed values, and two colours that differ only in alpha
            // are unequal.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Colors) return false

                if (borderSupplemental != other.borderSupplemental) return false
                if (borderSupplementalDisabled != other.borderSupplementalDisabled) return false
                // Reading other's private property is allowed because Kotlin's private applies to
                // the class, not to one instance.
                if (borderSupplementalPressed != other.borderSupplementalPressed) return false
                if (foregroundBrand != other.foregroundBrand) return false
                if (foregroundBrandDisabled != other.foregroundBrandDisabled) return false
                if (foregroundPrimary != other.foregroundPrimary) return false
                if (foregroundPrimaryDisabled != other.foregroundPrimaryDisabled) return false
                if (foregroundSecondary != other.foregroundSecondary) return false
                if (foregroundSecondaryDisabled != other.foregroundSecondaryDisabled) return false
                if (foregroundSupplemental != other.foregroundSupplemental) return false
                if (foregroundSupplementalDisabled != other.foregroundSupplementalDisabled) return false
                if (foregroundTertiary != other.foregroundTertiary) return false
                if (foregroundTertiaryDisabled != other.foregroundTertiaryDisabled) return false
                if (surfaceBrand != other.surfaceBrand) return false
                if (surfaceBrandDisabled != other.surfaceBrandDisabled) return false
                if (surfaceBrandPressed != other.surfaceBrandPressed) return false
                if (surfaceBrandRipple != other.surfaceBrandRipple) return false
                if (surfacePrimary != other.surfacePrimary) return false
                if (surfacePrimaryDisabled != other.surfacePrimaryDisabled) return false
                if (surfacePrimaryPressed != other.surfacePrimaryPressed) return false
                if (surfacePrimaryRipple != other.surfacePrimaryRipple) return false
                if (surfaceSecondary != other.surfaceSecondary) return false
                if (surfaceSecondaryDisabled != other.surfaceSecondaryDisabled) return false
                if (surfaceSecondaryPressed != other.surfaceSecondaryPressed) return false
                if (surfaceSecondaryRipple != other.surfaceSecondaryRipple) return false
                if (surfaceSupplemental != other.surfaceSupplemental) return false
                if (surfaceSupplementalDisabled != other.surfaceSupplementalDisabled) return false
                if (surfaceSupplementalPressed != other.surfaceSupplementalPressed) return false
                if (surfaceSupplementalRipple != other.surfaceSupplementalRipple) return false
                if (surfaceTertiary != other.surfaceTertiary) return false
                if (surfaceTertiaryPressed != other.surfaceTertiaryPressed) return false
                if (surfaceTertiaryRipple != other.surfaceTertiaryRipple) return false

                return true
            }

            // Folds 32 hashes. The first colour's hash ends up multiplied by 31 to the 31st power,
            // which overflows Int many times. Kotlin Int arithmetic wraps without error, so the
            // result is still deterministic; distinct instances may share a hash, and only equals
            // tells them apart.
            override fun hashCode(): Int {
                var result = borderSupplemental.hashCode()
                result = 31 * result + borderSupplementalDisabled.hashCode()
                result = 31 * result + borderSupplementalPressed.hashCode()
                result = 31 * result + foregroundBrand.hashCode()
                result = 31 * result + foregroundBrandDisabled.hashCode()
                result = 31 * result + foregroundPrimary.hashCode()
                result = 31 * result + foregroundPrimaryDisabled.hashCode()
                result = 31 * result + foregroundSecondary.hashCode()
                result = 31 * result + foregroundSecondaryDisabled.hashCode()
                result = 31 * result + foregroundSupplemental.hashCode()
                result = 31 * result + foregroundSupplementalDisabled.hashCode()
                result = 31 * result + foregroundTertiary.hashCode()
                result = 31 * result + foregroundTertiaryDisabled.hashCode()
                result = 31 * result + surfaceBrand.hashCode()
                result = 31 * result + surfaceBrandDisabled.hashCode()
                result = 31 * result + surfaceBrandPressed.hashCode()
                result = 31 * result + surfaceBrandRipple.hashCode()
                result = 31 * result + surfacePrimary.hashCode()
                result = 31 * result + surfacePrimaryDisabled.hashCode()
                result = 31 * result + surfacePrimaryPressed.hashCode()
                result = 31 * result + surfacePrimaryRipple.hashCode()
                result = 31 * result + surfaceSecondary.hashCode()
                result = 31 * result + surfaceSecondaryDisabled.hashCode()
                result = 31 * result + surfaceSecondaryPressed.hashCode()
                result = 31 * result + surfaceSecondaryRipple.hashCode()
                result = 31 * result + surfaceSupplemental.hashCode()
                result = 31 * result + surfaceSupplementalDisabled.hashCode()
                result = 31 * result + surfaceSupplementalPressed.hashCode()
                result = 31 * result + surfaceSupplementalRipple.hashCode()
                result = 31 * result + surfaceTertiary.hashCode()
                result = 31 * result + surfaceTertiaryPressed.hashCode()
                result = 31 * result + surfaceTertiaryRipple.hashCode()
                return result
            }

            // Lists every colour in declaration order, private ones included, so this text shows
            // the pressed colours that callers cannot read through properties.
            override fun toString(): String {
                return "Colors(" +
                        "borderSupplemental=$borderSupplemental, " +
                        "borderSupplementalDisabled=$borderSupplementalDisabled, " +
                        "borderSupplementalPressed=$borderSupplementalPressed, " +
                        "foregroundBrand=$foregroundBrand, " +
                        "foregroundBrandDisabled=$foregroundBrandDisabled, " +
                        "foregroundPrimary=$foregroundPrimary, " +
                        "foregroundPrimaryDisabled=$foregroundPrimaryDisabled, " +
                        "foregroundSecondary=$foregroundSecondary, " +
                        "foregroundSecondaryDisabled=$foregroundSecondaryDisabled, " +
                        "foregroundSupplemental=$foregroundSupplemental, " +
                        "foregroundSupplementalDisabled=$foregroundSupplementalDisabled, " +
                        "foregroundTertiary=$foregroundTertiary, " +
                        "foregroundTertiaryDisabled=$foregroundTertiaryDisabled, " +
                        "surfaceBrand=$surfaceBrand, " +
                        "surfaceBrandDisabled=$surfaceBrandDisabled, " +
                        "surfaceBrandPressed=$surfaceBrandPressed, " +
                        "surfaceBrandRipple=$surfaceBrandRipple, " +
                        "surfacePrimary=$surfacePrimary, " +
                        "surfacePrimaryDisabled=$surfacePrimaryDisabled, " +
                        "surfacePrimaryPressed=$surfacePrimaryPressed, " +
                        "surfacePrimaryRipple=$surfacePrimaryRipple, " +
                        "surfaceSecondary=$surfaceSecondary, " +
                        "surfaceSecondaryDisabled=$surfaceSecondaryDisabled, " +
                        "surfaceSecondaryPressed=$surfaceSecondaryPressed, " +
                        "surfaceSecondaryRipple=$surfaceSecondaryRipple, " +
                        "surfaceSupplemental=$surfaceSupplemental, " +
                        "surfaceSupplementalDisabled=$surfaceSupplementalDisabled, " +
                        "surfaceSupplementalPressed=$surfaceSupplementalPressed, " +
                        "surfaceSupplementalRipple=$surfaceSupplementalRipple, " +
                        "surfaceTertiary=$surfaceTertiary, " +
                        "surfaceTertiaryPressed=$surfaceTertiaryPressed, " +
                        "surfaceTertiaryRipple=$surfaceTertiaryRipple" +
                        ")"
            }
        }

        /**
         * Holds a button's corner radius, border width and padding in Dp. The Small and Large
         * spacings are separate constructor arguments; none is derived from another here.
         */
        class Dimensions(
            val borderRadius: Dp,
            val borderWidth: Dp,
            val spaceBetweenIconText: Dp,
            val spaceBottom: Dp,
            val spaceBottomLarge: Dp,
            val spaceBottomSmall: Dp,
            val spaceHorizontal: Dp,
            val spaceHorizontalLarge: Dp,
            val spaceHorizontalSmall: Dp,
            val spaceTop: Dp,
            val spaceTopLarge: Dp,
            val spaceTopSmall: Dp,
        ) {
            /**
             * Dp is a value class over Float, so each != compares the float values: 4.dp and
             * 4.0.dp are equal, while 4.dp and 4.5.dp are not.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Dimensions) return false

                if (borderRadius != other.borderRadius) return false
                if (borderWidth != other.borderWidth) return false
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
             * Folds twelve Dp hashes in declaration order. Position matters: with spaceTop hashing
             * to 1 and spaceBottom to 2 in a two-term fold the result is 1 × 31 + 2 = 33, but
             * swapped it is 2 × 31 + 1 = 63, although the same values are present.
             */
            override fun hashCode(): Int {
                var result = borderRadius.hashCode()
                result = 31 * result + borderWidth.hashCode()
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

            /**
             * Dp prints as its value followed by .dp, so a field appears in the text as
             * spaceTop=8.0.dp.
             */
            override fun toString(): String {
                return "Dimensions(" +
                        "borderRadius=$borderRadius, " +
                        "borderWidth=$borderWidth, " +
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
    }

    /**
     * Bundles a palette, surfaces and typography behind private properties with no accessors. It
     * overrides none of equals, hashCode or toString, so two Tokens instances are equal only when
     * they are the same object, whatever they hold.
     */
    class Tokens(
        private val palette: Palette,
        private val surfaces: Surfaces,
        private val typography: Typography,
    ) {
        /** The palette of a theme's tokens; nothing reads it yet. */
        class Palette

        /** The surfaces of a theme's tokens; nothing reads them yet. */
        class Surfaces

        /**
         * Three text styles by size. Button takes this type for its typographies, so any change to
         * these fields changes what every Button holds and how Buttons compare.
         */
        class Typography(
            val text: TextStyle,
            val textLarge: TextStyle,
            val textSmall: TextStyle,
        ) {
            /**
             * TextStyle's own equals compares its style attributes, so two styles built separately
             * with the same settings count as equal here.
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
             * For style hashes a, b and c the result is 961a + 31b + c modulo 2^32. With a = 1, b
             * = 0 and c = 0 that is 961.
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
     * Unlike the other holders, ThemeTokens and its nested parts use var properties, so a token
     * set can be changed in place. Only dimensions is public here; colors and typographies can be
     * read or replaced only inside the class.
     */
    class ThemeTokens(
        private var colors: Colors,
        var dimensions: Dimensions,
        private var typographies: Typographies,
    ) {
        /**
         * Seven colours, all private var. Outside code can neither read nor assign them, yet every
         * one takes part in equals, hashCode and toString.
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
             * Because the fields are var, two instances that are equal now can become unequal
             * after a later assignment. The result reflects the values at the moment of the call.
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
             * The hash is recomputed from the current values on every call, so it changes when a
             * field is reassigned. An instance used as a HashMap key or in a HashSet must not be
             * changed while stored, or lookups will search the wrong bucket.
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
         * Eleven public var Dp values. Callers can reassign them one at a time through the public
         * dimensions property of ThemeTokens, and every reassignment is seen by all holders of the
         * same object.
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
             * Two ThemeTokens that share one Dimensions object see each other's assignments,
             * because both hold the same reference, and this check passes at its first step for
             * that shared part.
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
             * Folds eleven Dp hashes left to right. A change to any one field, such as spaceTop
             * going from 8.dp to 12.dp, yields a different hash on the next call, which is what
             * makes mutation dangerous for stored keys.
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
         * Three private var text styles. Only code inside this class can read or replace them, but
         * they still decide equality and hashing.
         */
        class Typographies(
            private var text: TextStyle,
            private var textLarge: TextStyle,
            private var textSmall: TextStyle,
        ) {
            /**
             * Compares the three styles with TextStyle's own equals; the result follows whatever
             * values the var fields hold at the time of the call.
             */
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
         * Delegates to the three parts, so equality is deep: two ThemeTokens built from different
         * but equal Colors, Dimensions and Typographies objects are equal.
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
         * Calls each part's hashCode, which reads the parts' current var values, so the outer hash
         * also changes when any field inside a part is reassigned.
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

        /**
         * A const val is inlined into the code that reads it, so a caller sees the value it was
         * built against. It is reached as HawkinsTheme.ThemeTokens.version without an instance.
         */
        companion object {
            const val version: Int = 0
        }
    }

    // Style tokens of the checkbox component.
    data class Checkbox(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies,
    ) {
        /**
         * Stable tells Compose that equal instances may be treated as unchanged, so a composable
         * that takes these colours may skip recomposition when it receives an equal value.
         * Data-class equals over all thirteen colours, the private surface included, is what backs
         * that promise.
         */
        @Stable
        data class Colors
        /**
         * The explicit constructor keyword declares the same primary constructor as leaving it
         * out. As a data class, its properties supply equals, hashCode, toString and copy, so a
         * colour added here is compared and printed with no further code.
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

        /**
         * borderRadius and borderWidth are private: they can be set through the constructor or
         * copy, but not read outside the class. They still count in equality and appear in
         * toString.
         */
        @Stable
        data class Dimensions
        constructor(
            private val borderRadius: Dp,
            private val borderWidth: Dp,
            val spaceBetweenText: Dp,
            val spaceBetweenValidationIconMessage: Dp,
            val spaceTextTop: Dp,
        )

        /**
         * Two styles. The whole data class is the unit of equality, so replacing one style through
         * copy yields an instance unequal to the original.
         */
        @Stable
        data class Typographies
        constructor(
            val textLabel: TextStyle,
            val textMessage: TextStyle,
        )
    }

    /**
     * public is Kotlin's default visibility, so these modifiers change nothing. Chip follows the
     * same three-part shape as Button, with its own Colors, Dimensions and Typographies.
     */
    public class Chip(
        public val colors: Colors,
        public val dimensions: Dimensions,
        public val typographies: Typographies,
    ) {

        /**
         * Deep comparison of the three parts in turn; each part's equals compares its fields, so
         * two chips built from separate but equal parts are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Chip) return false

            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false

            return true
        }

        /**
         * Uses the same fold as the other outer holders: 961 × colors + 31 × dimensions +
         * typographies. With part hashes 0, 0 and 7 the result is 7, so a change in the last part
         * alone still moves the hash.
         */
        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + dimensions.hashCode()
            result = 31 * result + typographies.hashCode()
            return result
        }

        /**
         * Nests the three parts' own strings inside Chip(...); the text has no role in equality or
         * hashing.
         */
        override fun toString(): String {
            return "Chip(" +
                    "colors=$colors, " +
                    "dimensions=$dimensions, " +
                    "typographies=$typographies" +
                    ")"
        }

        /**
         * Fourteen colours for a chip's plain, disabled, pressed and selected states.
         * surfacePressed, surfaceSelectedPressed and surfaceSelectedRipple are private, while
         * surfaceRipple is public. All fourteen count in equals and hashCode.
         */
        public class Colors(
            public val border: Color,
            public val borderDisabled: Color,
            public val foreground: Color,
            public val foregroundDisabled: Color,
            public val foregroundSelected: Color,
            public val foregroundSelectedDisabled: Color,
            public val surface: Color,
            public val surfaceDisabled: Color,
            private val surfacePressed: Color,
            public val surfaceRipple: Color,
            public val surfaceSelected: Color,
            public val surfaceSelectedDisabled: Color,
            private val surfaceSelectedPressed: Color,
            private val surfaceSelectedRipple: Color,
        ) {

            /**
             * Checks the fourteen colours in declaration order and stops at the first difference;
             * private fields of other are readable here because privacy is per class.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Colors) return false

                if (border != other.border) return false
                if (borderDisabled != other.borderDisabled) return false
                if (foreground != other.foreground) return false
                if (foregroundDisabled != other.foregroundDisabled) return false
                if (foregroundSelected != other.foregroundSelected) return false
                if (foregroundSelectedDisabled != other.foregroundSelectedDisabled) return false
                if (surface != other.surface) return false
                if (surfaceDisabled != other.surfaceDisabled) return false
                if (surfacePressed != other.surfacePressed) return false
                if (surfaceRipple != other.surfaceRipple) return false
                if (surfaceSelected != other.surfaceSelected) return false
                if (surfaceSelectedDisabled != other.surfaceSelectedDisabled) return false
                if (surfaceSelectedPressed != other.surfaceSelectedPressed) return false
                if (surfaceSelectedRipple != other.surfaceSelectedRipple) return false

                return true
            }

            /**
             * Folds fourteen colour hashes. Each Color hash comes from its packed ULong, so
             * colours that differ only in alpha usually give different totals, though equality
             * alone decides whether two instances match.
             */
            override fun hashCode(): Int {
                var result = border.hashCode()
                result = 31 * result + borderDisabled.hashCode()
                result = 31 * result + foreground.hashCode()
                result = 31 * result + foregroundDisabled.hashCode()
                result = 31 * result + foregroundSelected.hashCode()
                result = 31 * result + foregroundSelectedDisabled.hashCode()
                result = 31 * result + surface.hashCode()
                result = 31 * result + surfaceDisabled.hashCode()
                result = 31 * result + surfacePressed.hashCode()
                result = 31 * result + surfaceRipple.hashCode()
                result = 31 * result + surfaceSelected.hashCode()
                result = 31 * result + surfaceSelectedDisabled.hashCode()
                result = 31 * result + surfaceSelectedPressed.hashCode()
                result = 31 * result + surfaceSelectedRipple.hashCode()
                return result
            }

            /**
             * Prints every colour, private ones included, in declaration order.
             */
            override fun toString(): String {
                return "Colors(" +
                        "border=$border, " +
                        "borderDisabled=$borderDisabled, " +
                        "foreground=$foreground, " +
                        "foregroundDisabled=$foregroundDisabled, " +
                        "foregroundSelected=$foregroundSelected, " +
                        "foregroundSelectedDisabled=$foregroundSelectedDisabled, " +
                        "surface=$surface, " +
                        "surfaceDisabled=$surfaceDisabled, " +
                        "surfacePressed=$surfacePressed, " +
                        "surfaceRipple=$surfaceRipple, " +
                        "surfaceSelected=$surfaceSelected, " +
                        "surfaceSelectedDisabled=$surfaceSelectedDisabled, " +
                        "surfaceSelectedPressed=$surfaceSelectedPressed, " +
                        "surfaceSelectedRipple=$surfaceSelectedRipple" +
                        ")"
            }
        }

        /**
         * Carries a single borderRadius and borderRadiusSmall, both private, beside eight public
         * per-corner radii. All eighteen are separate constructor arguments, and nothing here
         * derives one from another, so each corner holds exactly what the caller passed.
         */
        public class Dimensions(
            private val borderRadius: Dp,
            private val borderRadiusSmall: Dp,
            public val borderWidth: Dp,
            public val spaceBetweenAccessoryText: Dp,
            public val spaceBottom: Dp,
            public val spaceBottomSmall: Dp,
            public val spaceHorizontal: Dp,
            public val spaceHorizontalSmall: Dp,
            public val spaceTop: Dp,
            public val spaceTopSmall: Dp,
            public val borderRadiusTopStart: Dp,
            public val borderRadiusTopEnd: Dp,
            public val borderRadiusBottomStart: Dp,
            public val borderRadiusBottomEnd: Dp,
            public val borderRadiusSmallTopStart: Dp,
            public val borderRadiusSmallTopEnd: Dp,
            public val borderRadiusSmallBottomStart: Dp,
            public val borderRadiusSmallBottomEnd: Dp,
        ) {

            /**
             * Compares all eighteen Dp values, so two instances with equal corner radii but
             * different single radii are still unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Dimensions) return false

                if (borderRadius != other.borderRadius) return false
                if (borderRadiusSmall != other.borderRadiusSmall) return false
                if (borderWidth != other.borderWidth) return false
                if (spaceBetweenAccessoryText != other.spaceBetweenAccessoryText) return false
                if (spaceBottom != other.spaceBottom) return false
                if (spaceBottomSmall != other.spaceBottomSmall) return false
                if (spaceHorizontal != other.spaceHorizontal) return false
                if (spaceHorizontalSmall != other.spaceHorizontalSmall) return false
                if (spaceTop != other.spaceTop) return false
                if (spaceTopSmall != other.spaceTopSmall) return false
                if (borderRadiusTopStart != other.borderRadiusTopStart) return false
                if (borderRadiusTopEnd != other.borderRadiusTopEnd) return false
                if (borderRadiusBottomStart != other.borderRadiusBottomStart) return false
                if (borderRadiusBottomEnd != other.borderRadiusBottomEnd) return false
                if (borderRadiusSmallTopStart != other.borderRadiusSmallTopStart) return false
                if (borderRadiusSmallTopEnd != other.borderRadiusSmallTopEnd) return false
                if (borderRadiusSmallBottomStart != other.borderRadiusSmallBottomStart) return false
                if (borderRadiusSmallBottomEnd != other.borderRadiusSmallBottomEnd) return false

                return true
            }

            /**
             * Folds eighteen Dp hashes in declaration order. Because every position carries its
             * own power of 31, moving a value from borderRadiusTopStart to borderRadiusTopEnd
             * generally changes the hash.
             */
            override fun hashCode(): Int {
                var result = borderRadius.hashCode()
                result = 31 * result + borderRadiusSmall.hashCode()
                result = 31 * result + borderWidth.hashCode()
                result = 31 * result + spaceBetweenAccessoryText.hashCode()
                result = 31 * result + spaceBottom.hashCode()
                result = 31 * result + spaceBottomSmall.hashCode()
                result = 31 * result + spaceHorizontal.hashCode()
                result = 31 * result + spaceHorizontalSmall.hashCode()
                result = 31 * result + spaceTop.hashCode()
                result = 31 * result + spaceTopSmall.hashCode()
                result = 31 * result + borderRadiusTopStart.hashCode()
                result = 31 * result + borderRadiusTopEnd.hashCode()
                result = 31 * result + borderRadiusBottomStart.hashCode()
                result = 31 * result + borderRadiusBottomEnd.hashCode()
                result = 31 * result + borderRadiusSmallTopStart.hashCode()
                result = 31 * result + borderRadiusSmallTopEnd.hashCode()
                result = 31 * result + borderRadiusSmallBottomStart.hashCode()
                result = 31 * result + borderRadiusSmallBottomEnd.hashCode()
                return result
            }

            /**
             * Prints the eighteen values, private radii included, with each Dp shown as its value
             * followed by .dp.
             */
            override fun toString(): String {
                return "Dimensions(" +
                        "borderRadius=$borderRadius, " +
                        "borderRadiusSmall=$borderRadiusSmall, " +
                        "borderWidth=$borderWidth, " +
                        "spaceBetweenAccessoryText=$spaceBetweenAccessoryText, " +
                        "spaceBottom=$spaceBottom, " +
                        "spaceBottomSmall=$spaceBottomSmall, " +
                        "spaceHorizontal=$spaceHorizontal, " +
                        "spaceHorizontalSmall=$spaceHorizontalSmall, " +
                        "spaceTop=$spaceTop, " +
                        "spaceTopSmall=$spaceTopSmall, " +
                        "borderRadiusTopStart=$borderRadiusTopStart, " +
                        "borderRadiusTopEnd=$borderRadiusTopEnd, " +
                        "borderRadiusBottomStart=$borderRadiusBottomStart, " +
                        "borderRadiusBottomEnd=$borderRadiusBottomEnd, " +
                        "borderRadiusSmallTopStart=$borderRadiusSmallTopStart, " +
                        "borderRadiusSmallTopEnd=$borderRadiusSmallTopEnd, " +
                        "borderRadiusSmallBottomStart=$borderRadiusSmallBottomStart, " +
                        "borderRadiusSmallBottomEnd=$borderRadiusSmallBottomEnd" +
                        ")"
            }
        }

        /**
         * Two text styles, a regular and a small one, both public.
         */
        public class Typographies(
            public val text: TextStyle,
            public val textSmall: TextStyle,
        ) {

            /**
             * Equal when both styles are equal by TextStyle's own equals.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Typographies) return false

                if (text != other.text) return false
                if (textSmall != other.textSmall) return false

                return true
            }

            /**
             * With two fields the hash is 31 × text + textSmall; for style hashes 10 and 5 that is
             * 315, and swapped it is 160.
             */
            override fun hashCode(): Int {
                var result = text.hashCode()
                result = 31 * result + textSmall.hashCode()
                return result
            }

            override fun toString(): String {
                return "Typographies(" +
                        "text=$text, " +
                        "textSmall=$textSmall" +
                        ")"
            }
        }
    }

    /**
     * typographies is private, so outside code can read a divider's colours and dimensions but not
     * its text style. That style still decides equality and hashing.
     */
    public class Divider(
        public val colors: Colors,
        public val dimensions: Dimensions,
        private val typographies: Typographies,
    ) {

        /**
         * Deep comparison of the three parts, private typographies included.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Divider) return false

            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false

            return true
        }

        /**
         * Folds the three part hashes as 961 × colors + 31 × dimensions + typographies.
         */
        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + dimensions.hashCode()
            result = 31 * result + typographies.hashCode()
            return result
        }

        override fun toString(): String {
            return "Divider(" +
                    "colors=$colors, " +
                    "dimensions=$dimensions, " +
                    "typographies=$typographies" +
                    ")"
        }

        /**
         * Three colours: borderHigh and borderLow are public, foreground is private.
         */
        public class Colors(
            public val borderHigh: Color,
            public val borderLow: Color,
            private val foreground: Color,
        ) {

            /**
             * Compares all three colours, so a difference in the private foreground alone makes
             * two dividers unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Colors) return false

                if (borderHigh != other.borderHigh) return false
                if (borderLow != other.borderLow) return false
                if (foreground != other.foreground) return false

                return true
            }

            /**
             * 961 × borderHigh + 31 × borderLow + foreground; hashes 1, 0 and 0 give 961, while 0,
             * 1 and 0 give 31.
             */
            override fun hashCode(): Int {
                var result = borderHigh.hashCode()
                result = 31 * result + borderLow.hashCode()
                result = 31 * result + foreground.hashCode()
                return result
            }

            override fun toString(): String {
                return "Colors(" +
                        "borderHigh=$borderHigh, " +
                        "borderLow=$borderLow, " +
                        "foreground=$foreground" +
                        ")"
            }
        }

        /**
         * A public border width and a private spacing, both in Dp.
         */
        public class Dimensions(
            public val borderWidth: Dp,
            private val spaceBetween: Dp,
        ) {

            /**
             * Both values are compared, the private spaceBetween included.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Dimensions) return false

                if (borderWidth != other.borderWidth) return false
                if (spaceBetween != other.spaceBetween) return false

                return true
            }

            /**
             * Two-term fold: 31 × borderWidth + spaceBetween. With hashes 2 and 3 that is 65.
             */
            override fun hashCode(): Int {
                var result = borderWidth.hashCode()
                result = 31 * result + spaceBetween.hashCode()
                return result
            }

            override fun toString(): String {
                return "Dimensions(" +
                        "borderWidth=$borderWidth, " +
                        "spaceBetween=$spaceBetween" +
                        ")"
            }
        }

        /**
         * A single private text style, readable only inside this class.
         */
        public class Typographies(
            private val text: TextStyle,
        ) {

            /**
             * Equal exactly when the one style is equal by TextStyle's equals.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Typographies) return false

                if (text != other.text) return false

                return true
            }

            /**
             * With one field the hash is that style's own hash, which stays consistent with equals
             * comparing only text.
             */
            override fun hashCode(): Int {
                return text.hashCode()
            }

            override fun toString(): String {
                return "Typographies(" +
                        "text=$text" +
                        ")"
            }
        }
    }

    /**
     * As a data class, Input and its three parts get equals, hashCode, toString and copy from
     * their constructor properties. Unlike the hand-written holders, a property added here needs
     * no matching edits elsewhere.
     */
    data class Input(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies,
    ) {
        /**
         * Eighteen public colours. copy can derive a variant that names only the changed colour,
         * such as colors.copy(borderFocused = …), and keeps the other seventeen.
         */
        data class Colors(
            val border: Color,
            val borderDisabled: Color,
            val borderError: Color,
            val borderFocused: Color,
            val borderSuccess: Color,
            val borderWarning: Color,
            val foregroundDescription: Color,
            val foregroundFilled: Color,
            val foregroundFilledDisabled: Color,
            val foregroundLabel: Color,
            val foregroundLabelDisabled: Color,
            val foregroundMessageChecking: Color,
            val foregroundMessageError: Color,
            val foregroundMessageSuccess: Color,
            val foregroundMessageWarning: Color,
            val surface: Color,
            val surfaceDisabled: Color,
            val surfaceRipple: Color,
        )

        /**
         * Thirteen public Dp values for the input's borders and spacing. As a data class it
         * compares and hashes all of them, so a copy that changes one spacing is unequal to the
         * original.
         */
        data class Dimensions(
            val borderRadius: Dp,
            val borderWidth: Dp,
            val spaceBetweenIconText: Dp,
            val spaceBetweenValidationIconMessage: Dp,
            val spaceDescriptionTop: Dp,
            val spaceHorizontal: Dp,
            val spaceHorizontalSmall: Dp,
            val spaceValidationIconVertical: Dp,
            val spaceValidationTop: Dp,
            val spaceVertical: Dp,
            val spaceVerticalFilled: Dp,
            val spaceVerticalFilledSmall: Dp,
            val spaceVerticalSmall: Dp,
        )

        /**
         * Four text styles for filled text, labels and messages. Data-class equality compares all
         * four with TextStyle's equals.
         */
        data class Typographies(
            val textFilled: TextStyle,
            val textLabel: TextStyle,
            val textLabelFilled: TextStyle,
            val textMessage: TextStyle,
        )
    }

    /** Colour, dimension and typography tokens of the phone number input. */
    class InputPhoneNumber(
        val colors: Colors,
        val dimensions: Dimensions,
        private val typographies: Typographies,
    ) {
        /**
         * Deep comparison of the three parts, the private typographies included, so two inputs
         * differing only in a text style are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InputPhoneNumber) return false

            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false

            return true
        }

        /**
         * Folds the three part hashes as 961 × colors + 31 × dimensions + typographies, matching
         * what equals compares.
         */
        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + dimensions.hashCode()
            result = 31 * result + typographies.hashCode()
            return result
        }

        /**
         * Expression-bodied toString that builds the same kind of nested string as the
         * block-bodied ones elsewhere; the concatenation runs on every call.
         */
        override fun toString() = "InputPhoneNumber(colors=$colors, " +
            "dimensions=$dimensions, " +
            "typographies=$typographies)"

        /**
         * Seventeen colours. foregroundDescription, surfaceDisabled and surfaceRipple are private,
         * so callers cannot read them, yet all three count in equality, hashing and printing.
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
             * Checks the seventeen colours in declaration order and returns false at the first
             * difference.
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
             * Folds seventeen colour hashes left to right; the three private ones occupy their
             * declared positions, so reordering the constructor would change every hash.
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

            /**
             * Prints all seventeen colours, private ones included.
             */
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
         * Fifteen Dp values. spaceDescriptionTop and spaceTopLabelFilled are private; the rest are
         * public.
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
             * Compares all fifteen values, so two instances differing only in a private spacing
             * are unequal.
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

            /**
             * Folds fifteen Dp hashes in declaration order.
             */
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

            /**
             * Prints all fifteen values, private ones included, each as its value followed by .dp.
             */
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
         * Four text styles, all private. None can be read outside the class, but all four decide
         * equality and hashing.
         */
        class Typographies(
            private val textFilled: TextStyle,
            private val textLabel: TextStyle,
            private val textLabelFilled: TextStyle,
            private val textMessage: TextStyle,
        ) {
            /**
             * Compares the four styles with TextStyle's equals, in declaration order.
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

            /**
             * Four-term fold: 29791 × textFilled + 961 × textLabel + 31 × textLabelFilled +
             * textMessage, with Int wraparound. Hashes 0, 0, 1 and 1 give 32.
             */
            override fun hashCode(): Int {
                var result = textFilled.hashCode()
                result = 31 * result + textLabel.hashCode()
                result = 31 * result + textLabelFilled.hashCode()
                result = 31 * result + textMessage.hashCode()
                return result
            }

            /**
             * Prints the four private styles.
             */
            override fun toString() = "Typographies(textFilled=$textFilled, " +
                "textLabel=$textLabel, " +
                "textLabelFilled=$textLabelFilled, " +
                "textMessage=$textMessage)"
        }
    }

    /**
     * Three public parts for the pin code input.
     */
    class InputPinCode(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies,
    ) {
        /**
         * Equal when colours, dimensions and typographies are each equal by their own
         * field-by-field checks.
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
         * Folds the three part hashes as 961 × colors + 31 × dimensions + typographies.
         */
        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + dimensions.hashCode()
            result = 31 * result + typographies.hashCode()
            return result
        }

        /**
         * Nests each part's own string in a single line.
         */
        override fun toString(): String {
            return "InputPinCode(colors=$colors, dimensions=$dimensions, typographies=$typographies)"
        }

        /**
         * Fifteen colours. borderDisabled, surface, surfaceDisabled and surfaceRipple are private
         * and cannot be read outside, but each counts in equality.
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
             * Compares all fifteen colours, private ones included, in declaration order.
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
             * The brackets around each hashCode call change nothing; the fold is the same 31-based
             * one as in the other holders, over fifteen colours.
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
             * Prints all fifteen colours in declaration order.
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
         * Ten Dp values; spaceDescriptionTop and spaceValidationIconVertical are private.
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
             * Compares all ten values, private ones included.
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

            /**
             * Folds ten Dp hashes; as elsewhere, the brackets have no effect on the result.
             */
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

            /**
             * Prints all ten values, each Dp as its value followed by .dp.
             */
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
         * Three public text styles: regular, message and small.
         */
        class Typographies(
            val text: TextStyle,
            val textMessage: TextStyle,
            val textSmall: TextStyle,
        ) {
            /**
             * Equal when all three styles are equal by TextStyle's equals.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Typographies) return false
                if (text != other.text) return false
                if (textMessage != other.textMessage) return false
                if (textSmall != other.textSmall) return false
                return true
            }

            /**
             * 961 × text + 31 × textMessage + textSmall; style hashes 1, 1 and 1 give 993.
             */
            override fun hashCode(): Int {
                var result = text.hashCode()
                result = 31 * result + textMessage.hashCode()
                result = 31 * result + textSmall.hashCode()
                return result
            }

            /**
             * Prints the three styles on one line.
             */
            override fun toString(): String {
                return "Typographies(text=$text, textMessage=$textMessage, textSmall=$textSmall)"
            }
        }
    }

    /**
     * Unlike most holders here, its members compare exact runtime classes rather than using is;
     * for these final classes both accept the same objects.
     */
    class InputTextArea(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies
    ) {
        /**
         * A const val inlined into each reader, reached as HawkinsTheme.InputTextArea.VERSION
         * without an instance.
         */
        companion object {
            const val VERSION = 0
        }

        /**
         * Seventeen colours. borderDisabled, foregroundFilledDisabled, foregroundLabelDisabled and
         * surfaceDisabled are private and cannot be read outside, yet they decide equality like
         * the rest.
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
             * Compares the seventeen colours after an exact class check; the first mismatch
             * returns false.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // For null, other?.javaClass is null, which never equals this class, so null
                // yields false. Since Colors is final, this accepts the same objects an is check
                // would.
                if (javaClass != other?.javaClass) return false

                // This cast cannot fail because the class check has just passed; it also
                // smart-casts other for the property reads below.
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
             * Folds seventeen colour hashes in declaration order, matching the fields that equals
             * compares.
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

            /**
             * The literal is split only to shorten source lines; the result is one line listing
             * all seventeen colours.
             */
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
         * Four public text styles for filled text, labels and messages.
         */
        class Typographies(
            val textFilled: TextStyle,
            val textLabel: TextStyle,
            val textLabelFilled: TextStyle,
            val textMessage: TextStyle
        ) {
            /**
             * Exact class check followed by a cast that cannot fail, then the four styles compared
             * with TextStyle's equals.
             */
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

            /**
             * Four-term fold: 29791 × textFilled + 961 × textLabel + 31 × textLabelFilled +
             * textMessage, wrapping on overflow.
             */
            override fun hashCode(): Int {
                var result = textFilled.hashCode()
                result = 31 * result + textLabel.hashCode()
                result = 31 * result + textLabelFilled.hashCode()
                result = 31 * result + textMessage.hashCode()
                return result
            }

            /**
             * Prints all four styles on one line.
             */
            override fun toString(): String {
                return "Typographies(textFilled=$textFilled, textLabel=$textLabel" +
                    ", textLabelFilled=$textLabelFilled, textMessage=$textMessage)"
            }
        }

        /**
         * Ten Dp values; only spaceDescriptionTop is private.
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
            /**
             * Exact class check, then all ten values compared, the private one included.
             */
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

            /**
             * Folds ten Dp hashes in declaration order.
             */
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

            /**
             * Prints all ten values, the private spacing included.
             */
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
         * Member order inside a class does not matter, so this equals, declared after the nested
         * classes, uses their equals just as the outer holders above do.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Rejects null and any other class in one test, because null?.javaClass is null.
            if (javaClass != other?.javaClass) return false

            // Safe after the class check; afterwards other is smart-cast for the property reads.
            other as InputTextArea

            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false

            return true
        }

        /**
         * Folds the three part hashes as 961 × colors + 31 × dimensions + typographies.
         */
        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + dimensions.hashCode()
            result = 31 * result + typographies.hashCode()
            return result
        }

        /**
         * Nests each part's own string inside InputTextArea(...).
         */
        override fun toString(): String {
            return "InputTextArea(colors=$colors, dimensions=$dimensions, typographies=$typographies)"
        }

    }

    /**
     * Holds only colours; there are no dimension or typography parts for the loader.
     */
    class Loader(
        val colors: AndroidColors
    ) {
        /**
         * Two colours, both public.
         */
        class AndroidColors(
            val surfaceAndroid: Color,
            val surfaceAndroidBrand: Color
        ) {
            /**
             * Exact class check, then both colours compared; null fails the class check.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as AndroidColors

                if (surfaceAndroid != other.surfaceAndroid) return false
                if (surfaceAndroidBrand != other.surfaceAndroidBrand) return false

                return true
            }

            /**
             * 31 × surfaceAndroid + surfaceAndroidBrand; colour hashes 1 and 2 give 33, and
             * swapped give 63.
             */
            override fun hashCode(): Int {
                var result = surfaceAndroid.hashCode()
                result = 31 * result + surfaceAndroidBrand.hashCode()
                return result
            }

            override fun toString(): String {
                return "Colors(surfaceAndroid=$surfaceAndroid, surfaceAndroidBrand=$surfaceAndroidBrand)"
            }
        }

        /**
         * A single-part comparison after an exact class check; two loaders are equal when their
         * colour holders are.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Loader

            if (colors != other.colors) return false

            return true
        }

        /**
         * With one part the hash is that part's hash, so a Loader and its AndroidColors hash
         * alike. equals still tells them apart, because the class check fails.
         */
        override fun hashCode(): Int {
            return colors.hashCode()
        }

        /**
         * Wraps the colour holder's own string in Loader(...).
         */
        override fun toString(): String {
            return "Loader(colors=$colors)"
        }

    }
}
