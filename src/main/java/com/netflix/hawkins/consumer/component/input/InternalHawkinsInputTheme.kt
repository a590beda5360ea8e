/*
 * Turns one of three input theme variants into flat color and dimension holders, so input
 * components can read them without knowing which variant they got. A caller wraps a HawkinsTheme
 * input, phone-number or text-area theme in the matching subclass. It then calls colors() from
 * composition and dimensions() from anywhere, and each call builds a fresh holder from the wrapped
 * theme. The plain input variant reads theme.colors and theme.dimensions, while the other two read
 * the nested theme.input group, with a few colors taken from semantic tokens at TokenSet.Default.
 * The wrappers and both holders define equality, hashing and text by field values, and dimensions
 * a variant lacks fall back to 0.dp through constructor defaults.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.semantic.borderDisabledToken
import com.netflix.hawkins.consumer.tokens.semantic.filledDisabledToken
import com.netflix.hawkins.consumer.tokens.semantic.labelDisabledToken
import com.netflix.hawkins.consumer.tokens.semantic.messageCheckingToken
import com.netflix.hawkins.consumer.tokens.TokenSet

/**
 * Sealed, so the when blocks in colors() and dimensions() are exhaustive without an else branch;
 * adding a variant makes both fail to compile until it is handled there. The base class holds no
 * state; each subclass holds only its theme.
 */
public sealed class InternalHawkinsInputTheme {

    @Composable
    public fun colors(): InternalInputColors =
        when (this) {
            is Input ->
                InternalInputColors(
                    border = theme.colors.border,
                    borderError = theme.colors.borderError,
                    borderWarning = theme.colors.borderWarning,
                    borderSuccess = theme.colors.borderSuccess,
                    borderFocused = theme.colors.borderFocused,
                    borderDisabled = theme.colors.borderDisabled,
                    foregroundLabel = theme.colors.foregroundLabel,
                    foregroundMessageChecking = theme.colors.foregroundMessageChecking,
                    foregroundMessageError = theme.colors.foregroundMessageError,
                    foregroundMessageWarning = theme.colors.foregroundMessageWarning,
                    foregroundMessageSuccess = theme.colors.foregroundMessageSuccess,
                    foregroundLabelDisabled = theme.colors.foregroundLabelDisabled,
                    foregroundFilled = theme.colors.foregroundFilled,
                    foregroundFilledDisabled = theme.colors.foregroundFilledDisabled,
                    surface = theme.colors.surface,
                )
            is InputPhoneNumber ->
                InternalInputColors(
                    border = theme.input.colors.border,
                    borderError = theme.input.colors.borderError,
                    borderWarning = theme.input.colors.borderWarning,
                    borderSuccess = theme.input.colors.borderSuccess,
                    borderFocused = theme.input.colors.borderFocused,
                    borderDisabled = theme.input.colors.borderDisabled,
                    foregroundLabel = theme.input.colors.foregroundLabel,
                    foregroundMessageChecking =
                        resolveColor(messageCheckingToken(TokenSet.Default)),
                    foregroundMessageError = theme.input.colors.foregroundMessageError,
                    foregroundMessageWarning = theme.input.colors.foregroundMessageWarning,
                    foregroundMessageSuccess = theme.input.colors.foregroundMessageSuccess,
                    foregroundLabelDisabled = theme.input.colors.foregroundLabelDisabled,
                    foregroundFilled = theme.input.colors.foregroundFilled,
                    foregroundFilledDisabled = theme.input.colors.foregroundFilledDisabled,
                    surface = theme.input.colors.surface,
                )
            is InputTextArea ->
                InternalInputColors(
                    border = theme.input.colors.border,
                    borderError = theme.input.colors.borderError,
                    borderWarning = theme.input.colors.borderWarning,
                    borderSuccess = theme.input.colors.borderSuccess,
                    borderFocused = theme.input.colors.borderFocused,
                    borderDisabled = resolveColor(borderDisabledToken(TokenSet.Default)),
                    foregroundLabel = theme.input.colors.foregroundLabel,
                    foregroundMessageChecking = theme.input.colors.foregroundMessageChecking,
                    foregroundMessageError = theme.input.colors.foregroundMessageError,
                    foregroundMessageWarning = theme.input.colors.foregroundMessageWarning,
                    foregroundMessageSuccess = theme.input.colors.foregroundMessageSuccess,
                    foregroundLabelDisabled =
                        resolveColor(labelDisabledToken(TokenSet.Default)),
                    foregroundFilled = theme.input.colors.foregroundFilled,
                    foregroundFilledDisabled =
                        resolveColor(filledDisabledToken(TokenSet.Default)),
                    surface = theme.input.colors.surface,
                )
        }

    /**
     * Arguments are positional, so their order must match the InternalInputDimensions constructor
     * exactly; swapping two Dp values still compiles and silently misplaces spacing. The plain
     * input branch passes twelve values, leaving spaceBetweenRegion at 0.dp. The phone-number
     * branch passes all thirteen. The text-area branch passes nine, so spaceVerticalSmall,
     * spaceHorizontalSmall, spaceVerticalFilledSmall and spaceBetweenRegion all come out as 0.dp
     * for it. Not composable, so it can run outside composition.
     */
    public fun dimensions(): InternalInputDimensions {
        return when (this) {
            is Input ->
                InternalInputDimensions(
                    theme.dimensions.borderRadius,
                    theme.dimensions.borderWidth,
                    theme.dimensions.spaceValidationTop,
                    theme.dimensions.spaceBetweenValidationIconMessage,
                    theme.dimensions.spaceValidationIconVertical,
                    theme.dimensions.spaceBetweenIconText,
                    theme.dimensions.spaceVertical,
                    theme.dimensions.spaceHorizontal,
                    theme.dimensions.spaceVerticalFilled,
                    theme.dimensions.spaceVerticalSmall,
                    theme.dimensions.spaceHorizontalSmall,
                    theme.dimensions.spaceVerticalFilledSmall
                )
            is InputPhoneNumber ->
                InternalInputDimensions(
                    theme.input.dimensions.borderRadius,
                    theme.input.dimensions.borderWidth,
                    theme.input.dimensions.spaceValidationTop,
                    theme.input.dimensions.spaceBetweenValidationIconMessage,
                    theme.input.dimensions.spaceValidationIconVertical,
                    theme.input.dimensions.spaceBetweenIconText,
                    theme.input.dimensions.spaceVertical,
                    theme.input.dimensions.spaceHorizontal,
                    theme.input.dimensions.spaceVerticalFilled,
                    theme.input.dimensions.spaceVerticalSmall,
                    theme.input.dimensions.spaceHorizontalSmall,
                    theme.input.dimensions.spaceVerticalFilledSmall,
                    theme.input.dimensions.spaceBetweenRegion,
                )
            is InputTextArea ->
                InternalInputDimensions(
                    theme.input.dimensions.borderRadius,
                    theme.input.dimensions.borderWidth,
                    theme.input.dimensions.spaceValidationTop,
                    theme.input.dimensions.spaceBetweenValidationIconMessage,
                    theme.input.dimensions.spaceValidationIconVertical,
                    theme.input.dimensions.spaceBetweenIconText,
                    theme.input.dimensions.spaceVertical,
                    theme.input.dimensions.spaceHorizontal,
                    theme.input.dimensions.spaceVerticalFilled
                )
        }
    }

    /**
     * Wraps a HawkinsTheme.InputTheme; colors() and dimensions() read its top-level colors and
     * dimensions groups directly, not a nested input group.
     */
    public class Input(public val theme: HawkinsTheme.InputTheme) : InternalHawkinsInputTheme() {
        /**
         * Equality rests only on theme equality, so two wrappers around equal themes are
         * interchangeable; the type check rejects the other two variants before theme is compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Input) return false

            return theme == other.theme
        }

        /**
         * Hashes the same single field that equals compares, which keeps equal wrappers hashing
         * alike.
         */
        override fun hashCode(): Int {
            return theme.hashCode()
        }

        /**
         * Embeds the wrapped theme's own toString, so the output is only as detailed as that
         * type's text.
         */
        override fun toString(): String {
            return "Input(theme=$theme)"
        }
    }

    /**
     * Wraps the phone-number theme; both resolvers read its nested input group, and it is the only
     * variant that supplies spaceBetweenRegion.
     */
    public class InputPhoneNumber(public val theme: HawkinsTheme.InputPhoneNumberTheme) :
        InternalHawkinsInputTheme() {
        /**
         * Same value-equality pattern as Input: a reference shortcut, a type check against this
         * variant, then a comparison of theme alone.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InputPhoneNumber) return false

            return theme == other.theme
        }

        override fun hashCode(): Int {
            return theme.hashCode()
        }

        override fun toString(): String {
            return "InputPhoneNumber(theme=$theme)"
        }
    }

    /**
     * Wraps the text-area theme; it reads the nested input group, but three disabled-state colors
     * come from tokens and four dimensions are left at their 0.dp defaults.
     */
    public class InputTextArea(public val theme: HawkinsTheme.InputTextAreaTheme) :
        InternalHawkinsInputTheme() {
        /**
         * Same value-equality pattern as the other variants, keyed only on theme.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InputTextArea) return false

            return theme == other.theme
        }

        override fun hashCode(): Int {
            return theme.hashCode()
        }

        override fun toString(): String {
            return "InputTextArea(theme=$theme)"
        }
    }
}

/**
 * Colors resolved from an [InternalHawkinsInputTheme].
 */
public class InternalInputColors(
    public val border: Color,
    public val borderError: Color,
    public val borderWarning: Color,
    public val borderSuccess: Color,
    public val borderFocused: Color,
    public val borderDisabled: Color,
    public val foregroundLabel: Color,
    public val foregroundMessageChecking: Color,
    public val foregroundMessageError: Color,
    public val foregroundMessageWarning: Color,
    public val foregroundMessageSuccess: Color,
    public val foregroundLabelDisabled: Color,
    public val foregroundFilled: Color,
    public val foregroundFilledDisabled: Color,
    public val surface: Color,
) {
    /**
     * Compares all fifteen colors in declaration order and returns at the first difference, giving
     * the same result a data class would. Any new color field must be added here, in hashCode and
     * in toString; otherwise two holders differing only in that field would compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalInputColors) return false

        if (border != other.border) return false
        if (borderError != other.borderError) return false
        if (borderWarning != other.borderWarning) return false
        if (borderSuccess != other.borderSuccess) return false
        if (borderFocused != other.borderFocused) return false
        if (borderDisabled != other.borderDisabled) return false
        if (foregroundLabel != other.foregroundLabel) return false
        if (foregroundMessageChecking != other.foregroundMessageChecking) return false
        if (foregroundMessageError != other.foregroundMessageError) return false
        if (foregroundMessageWarning != other.foregroundMessageWarning) return false
        if (foregroundMessageSuccess != other.foregroundMessageSuccess) return false
        if (foregroundLabelDisabled != other.foregroundLabelDisabled) return false
        if (foregroundFilled != other.foregroundFilled) return false
        if (foregroundFilledDisabled != other.foregroundFilledDisabled) return false
        if (surface != other.surface) return false

        return true
    }

    /**
     * Folds each field's hash in declaration order with multiplier 31. With border hashing to a
     * and borderError to b, the running value after two steps is 31*a + b, and each later field
     * repeats that step. Int overflow wraps without error, and holders that are equal above always
     * produce the same value.
     */
    override fun hashCode(): Int {
        var result = border.hashCode()
        result = 31 * result + borderError.hashCode()
        result = 31 * result + borderWarning.hashCode()
        result = 31 * result + borderSuccess.hashCode()
        result = 31 * result + borderFocused.hashCode()
        result = 31 * result + borderDisabled.hashCode()
        result = 31 * result + foregroundLabel.hashCode()
        result = 31 * result + foregroundMessageChecking.hashCode()
        result = 31 * result + foregroundMessageError.hashCode()
        result = 31 * result + foregroundMessageWarning.hashCode()
        result = 31 * result + foregroundMessageSuccess.hashCode()
        result = 31 * result + foregroundLabelDisabled.hashCode()
        result = 31 * result + foregroundFilled.hashCode()
        result = 31 * result + foregroundFilledDisabled.hashCode()
        result = 31 * result + surface.hashCode()
        return result
    }

    /**
     * Lists every color as name=value in declaration order; nothing here parses it back.
     */
    override fun toString(): String {
        return "InternalInputColors(" +
            "border=$border" +
            ", borderError=$borderError" +
            ", borderWarning=$borderWarning" +
            ", borderSuccess=$borderSuccess" +
            ", borderFocused=$borderFocused" +
            ", borderDisabled=$borderDisabled" +
            ", foregroundLabel=$foregroundLabel" +
            ", foregroundMessageChecking=$foregroundMessageChecking" +
            ", foregroundMessageError=$foregroundMessageError" +
            ", foregroundMessageWarning=$foregroundMessageWarning" +
            ", foregroundMessageSuccess=$foregroundMessageSuccess" +
            ", foregroundLabelDisabled=$foregroundLabelDisabled" +
            ", foregroundFilled=$foregroundFilled" +
            ", foregroundFilledDisabled=$foregroundFilledDisabled" +
            ", surface=$surface" +
            ")"
    }
}

/**
 * Dimensions resolved from an [InternalHawkinsInputTheme].
 */
public class InternalInputDimensions(
    public val borderRadius: Dp,
    public val borderWidth: Dp,
    public val spaceValidationTop: Dp,
    public val spaceBetweenValidationIconMessage: Dp,
    public val spaceValidationIconVertical: Dp,
    public val spaceBetweenIconText: Dp,
    public val spaceVertical: Dp,
    public val spaceHorizontal: Dp,
    public val spaceVerticalFilled: Dp,
    public val spaceVerticalSmall: Dp = 0.dp,
    public val spaceHorizontalSmall: Dp = 0.dp,
    public val spaceVerticalFilledSmall: Dp = 0.dp,
    public val spaceBetweenRegion: Dp = 0.dp,
) {
    /**
     * Same field-by-field comparison as InternalInputColors, over all thirteen Dp values including
     * the defaulted ones. For example, a text-area holder with spaceVerticalSmall at 0.dp differs
     * from a holder whose theme supplies a nonzero value there, even when every other field
     * matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalInputDimensions) return false

        if (borderRadius != other.borderRadius) return false
        if (borderWidth != other.borderWidth) return false
        if (spaceValidationTop != other.spaceValidationTop) return false
        if (spaceBetweenValidationIconMessage != other.spaceBetweenValidationIconMessage) {
            return false
        }
        if (spaceValidationIconVertical != other.spaceValidationIconVertical) {
            return false
        }
        if (spaceBetweenIconText != other.spaceBetweenIconText) return false
        if (spaceVertical != other.spaceVertical) return false
        if (spaceHorizontal != other.spaceHorizontal) return false
        if (spaceVerticalFilled != other.spaceVerticalFilled) return false
        if (spaceVerticalSmall != other.spaceVerticalSmall) return false
        if (spaceHorizontalSmall != other.spaceHorizontalSmall) return false
        if (spaceVerticalFilledSmall != other.spaceVerticalFilledSmall) return false
        if (spaceBetweenRegion != other.spaceBetweenRegion) return false

        return true
    }

    /**
     * Same 31-multiplier fold as the colors holder; with borderRadius hashing to a and borderWidth
     * to b, the value after two steps is 31*a + b. Fields left at 0.dp still contribute, so equal
     * holders keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = borderRadius.hashCode()
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + spaceValidationTop.hashCode()
        result = 31 * result + spaceBetweenValidationIconMessage.hashCode()
        result = 31 * result + spaceValidationIconVertical.hashCode()
        result = 31 * result + spaceBetweenIconText.hashCode()
        result = 31 * result + spaceVertical.hashCode()
        result = 31 * result + spaceHorizontal.hashCode()
        result = 31 * result + spaceVerticalFilled.hashCode()
        result = 31 * result + spaceVerticalSmall.hashCode()
        result = 31 * result + spaceHorizontalSmall.hashCode()
        result = 31 * result + spaceVerticalFilledSmall.hashCode()
        result = 31 * result + spaceBetweenRegion.hashCode()
        return result
    }

    /**
     * Lists all thirteen Dp fields in declaration order, including any left at 0.dp by the
     * constructor defaults.
     */
    override fun toString(): String {
        return "InternalInputDimensions(" +
            "borderRadius=$borderRadius" +
            ", borderWidth=$borderWidth" +
            ", spaceValidationTop=$spaceValidationTop" +
            ", spaceBetweenValidationIconMessage=$spaceBetweenValidationIconMessage" +
            ", spaceValidationIconVertical=$spaceValidationIconVertical" +
            ", spaceBetweenIconText=$spaceBetweenIconText" +
            ", spaceVertical=$spaceVertical" +
            ", spaceHorizontal=$spaceHorizontal" +
            ", spaceVerticalFilled=$spaceVerticalFilled" +
            ", spaceVerticalSmall=$spaceVerticalSmall" +
            ", spaceHorizontalSmall=$spaceHorizontalSmall" +
            ", spaceVerticalFilledSmall=$spaceVerticalFilledSmall" +
            ", spaceBetweenRegion=$spaceBetweenRegion" +
            ")"
    }
}
