/*
 * Builds the Hawkins PIN-code token set for the birth-year entry. Callers first pack the three
 * state colors with colors(), then pass them to style() during composition. style() takes
 * dimensions and typographies unchanged from the default inputPinCode set and fixes every other
 * color to a Hawkins token. Only the plain border, focused border and digit text follow the
 * validation state.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor
import com.netflix.hawkins.consumer.tokens.color.TransparentColor
import com.netflix.hawkins.consumer.tokens.colors.AmberColor
import com.netflix.hawkins.consumer.tokens.colors.ForegroundMuted
import com.netflix.hawkins.consumer.tokens.colors.GreenColor
import com.netflix.hawkins.consumer.tokens.colors.RedColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.hawkins.consumer.tokens.defaults.HawkinsComponentTokens
import com.netflix.hawkins.consumer.tokens.defaults.inputPinCode

/**
 * The birth-year display's PIN code token set: the default set's dimensions and typographies and its colors, with the border, focused border
 * and digit colors of the current validation state.
 */
object InputPinCodeTokens {
    /**
     * A plain class, not a data class, so two holders with equal colors do not compare equal.
     */
    class DigitColors(val borderColor: Color, val focusedBorderColor: Color, val textColor: Color)

    fun colors(borderColor: Color, focusedBorderColor: Color, textColor: Color) =
        DigitColors(borderColor, focusedBorderColor, textColor)

    @Composable
    fun style(colors: DigitColors): HawkinsTheme.InputPinCode {
        val base = HawkinsComponentTokens.inputPinCode()
        /**
         * Disabled, error, success and warning colors stay fixed. A state shown through those
         * slots looks the same whatever DigitColors holds.
         */
        return HawkinsTheme.InputPinCode(
            HawkinsTheme.InputPinCode.Colors(
                border = colors.borderColor,
                borderDisabled = composeColor(ForegroundMuted),
                borderError = composeColor(RedColor),
                borderFocused = colors.focusedBorderColor,
                borderSuccess = composeColor(GreenColor),
                borderWarning = composeColor(AmberColor),
                foreground = colors.textColor,
                foregroundDescription = composeColor(ForegroundColor),
                foregroundDisabled = composeColor(ForegroundMuted),
                foregroundMessageError = composeColor(RedColor),
                foregroundMessageSuccess = composeColor(GreenColor),
                foregroundMessageWarning = composeColor(AmberColor),
                surface = composeColor(TransparentColor),
                surfaceDisabled = composeColor(TransparentColor),
                surfaceRipple = composeColor(SubtleForegroundColor),
            ),
            base.dimensions,
            base.typographies,
        )
    }
}
