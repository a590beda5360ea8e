package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The semicolon after the last constant is required because the enum body goes on to declare
 * members, here the nested token classes.
 */
public enum class HawkinsTheme {
    Base,
    Eclipse,
    Debug,
    ;

    /**
     * This is a plain class, not a data class, so there is no copy() or componentN(). Equality,
     * hashing and text form come only from the overrides below, which delegate to the nested
     * Colors, Dimensions and Typographies.
     */
    public class Chip(
        public val colors: Colors,
        public val dimensions: Dimensions,
        public val typographies: Typographies,
    ) {

        /**
         * Two chips are equal only when all three token groups are equal, including the private
         * fields inside each group.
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
         * This must combine exactly the fields that equals compares, or equal chips could hash
         * differently. Int multiplication wraps on overflow, which is harmless for a hash.
         */
        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + dimensions.hashCode()
            result = 31 * result + typographies.hashCode()
            return result
        }

        override fun toString(): String {
            return "Chip(" +
                    "colors=$colors, " +
                    "dimensions=$dimensions, " +
                    "typographies=$typographies" +
                    ")"
        }

        /**
         * Some fields are private and have no getter outside this class. They still count in
         * equals, hashCode and toString, so two instances that look identical through the public
         * API can be unequal.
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
             * Inside Chip, the name Colors resolves to Chip.Colors. A Divider.Colors is therefore
             * never equal to this one, even with matching values.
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
                // surfacePressed is private, yet a difference here alone makes two instances
                // unequal.
                if (surfacePressed != other.surfacePressed) return false
                if (surfaceRipple != other.surfaceRipple) return false
                if (surfaceSelected != other.surfaceSelected) return false
                if (surfaceSelectedDisabled != other.surfaceSelectedDisabled) return false
                if (surfaceSelectedPressed != other.surfaceSelectedPressed) return false
                if (surfaceSelectedRipple != other.surfaceSelectedRipple) return false

                return true
            }

            /**
             * The fields are folded in declaration order, so reordering them changes every hash.
             * When adding a field, extend equals, hashCode and toString together.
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
         * borderRadius and borderRadiusSmall are kept alongside the per-corner radii, and all of
         * them are compared independently. Nothing here derives one from the other or requires
         * them to agree.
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
             * Every Dp field takes part, including the private borderRadius and borderRadiusSmall.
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
             * The fields are folded in the same order as they are compared in equals. For example,
             * with just two fields hashing to 2 and 5, the result is 2 * 31 + 5 = 67; swapping
             * their order gives 5 * 31 + 2 = 157.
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
             * The printed text includes the private radii, so it shows state that the public
             * getters do not.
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
         * Equality here rests entirely on TextStyle's own equals, so any style attribute that
         * differs makes the groups unequal.
         */
        public class Typographies(
            public val text: TextStyle,
            public val textSmall: TextStyle,
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Typographies) return false

                if (text != other.text) return false
                if (textSmall != other.textSmall) return false

                return true
            }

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
     * typographies is private, so callers cannot read it, but it still decides equality and
     * hashing for the whole divider.
     */
    public class Divider(
        public val colors: Colors,
        public val dimensions: Dimensions,
        private val typographies: Typographies,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Divider) return false

            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false

            return true
        }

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
         * In Divider, foreground is private yet compared and printed like the public border
         * colors.
         */
        public class Colors(
            public val borderHigh: Color,
            public val borderLow: Color,
            private val foreground: Color,
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Colors here means Divider.Colors, so a Chip.Colors with the same field values
                // does not match.
                if (other !is Colors) return false

                if (borderHigh != other.borderHigh) return false
                if (borderLow != other.borderLow) return false
                if (foreground != other.foreground) return false

                return true
            }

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
         * spaceBetween is private but still part of equality, hashing and the printed form.
         */
        public class Dimensions(
            public val borderWidth: Dp,
            private val spaceBetween: Dp,
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Dimensions) return false

                if (borderWidth != other.borderWidth) return false
                if (spaceBetween != other.spaceBetween) return false

                return true
            }

            /**
             * With borderWidth hashing to 2 and spaceBetween to 5, this yields 2 * 31 + 5 = 67.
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
         * This wraps a single private style. Its only observable effects are through equals,
         * hashCode and toString.
         */
        public class Typographies(
            private val text: TextStyle,
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Typographies) return false

                if (text != other.text) return false

                return true
            }

            /**
             * With a single field, the hash is exactly text.hashCode(), which stays consistent
             * with equals comparing only text.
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
}
