package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.unit.Dp

/**
 * Adding a new entry above an existing one shifts the ordinal of every entry after it, which also
 * changes compareTo order.
 */
enum class HawkinsTheme {
    Base,
    Eclipse,
    Debug;

    /**
     * Button compares its three groups by value. Its equality is only as structural as the equals
     * of Colors, Dimensions and Typography. As a plain class it has no copy or componentN
     * functions. Equality comes only from the overrides below.
     */
    class Button(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typography,
    ) {
        override fun equals(other: Any?): Boolean {
            // Identity short-circuits before any of the nested comparisons run.
            if (this === other) return true
            // Button is final by Kotlin's default, so this check admits only Button instances, and
            // equals stays symmetric.
            if (other !is Button) return false

            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false

            // This is reached only after every field has matched.
            return true
        }

        /**
         * The usual 31-multiplier fold gives 961*h(colors) + 31*h(dimensions) + h(typographies).
         * With hashes 1, 2 and 3 that is 961 + 62 + 3 = 1026. Reordering these lines changes every
         * hash value without changing equality.
         */
        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + dimensions.hashCode()
            result = 31 * result + typographies.hashCode()
            return result
        }

        override fun toString(): String {
            // The output nests the toString of each group. Through Colors it includes the private
            // pressed colors, so it can expose values that have no public getter.
            return "Button(colors=$colors, dimensions=$dimensions, typographies=$typographies)"
        }

        /**
         * Colors holds one Color for each role and state. Its five Pressed colors are private: no
         * code outside this class can read them, yet all three overrides use them. A constructor
         * property added here must also be added to hashCode, equals and toString. Leaving it out
         * of hashCode keeps the contract. Hashing it without comparing it in equals would let
         * equal instances hash differently.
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
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Colors is final, so the is check admits only Colors, and a.equals(b) agrees with
                // b.equals(a).
                if (other !is Colors) return false

                if (borderSupplemental != other.borderSupplemental) return false
                if (borderSupplementalDisabled != other.borderSupplementalDisabled) return false
                // borderSupplementalPressed is private, but equality, hashCode and toString all
                // still use it. Two Colors that match in every public color but differ in a
                // pressed color are therefore unequal and print differently.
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

                // This is reached only after all 32 colors have matched, including the private
                // pressed ones.
                return true
            }

            override fun hashCode(): Int {
                // This folds 32 color hashes. Int multiplication overflows and wraps silently, so
                // the result stays deterministic for equal inputs.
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

            // Each field is printed as name=value in declaration order, with the same names as the
            // properties. Renaming a property without updating its label here leaves the printed
            // name stale.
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
         * Every value here is a Dp and is compared exactly, with no tolerance. For example, 16.dp
         * and 16.0001.dp make two Dimensions unequal.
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
             * Fields are compared in declaration order, and the first mismatch returns false.
             * Order affects only how soon a mismatch is found, not the result.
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
             * This uses the same fold as Colors over the twelve Dp values. Declaration order must
             * match hashCode only for readability, but changing the order changes the produced
             * values.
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

            override fun toString(): String {
                // Field labels are plain string literals. Renaming a property does not update its
                // label here automatically.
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
}
