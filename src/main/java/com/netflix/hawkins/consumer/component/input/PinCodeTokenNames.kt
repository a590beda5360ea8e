/*
 * Maps each short name to one token of the pin code set. Every getter reads its token on access,
 * with no caching. The padding and digit names come in small and standard pairs, one for each box
 * size.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.InputPinCode

// The names that HawkinsInputPinCode reads from its token set (HawkinsTheme.InputPinCode).
internal val InputPinCode.Colors.label: Color get() = foregroundDescription
/**
 * The active border is the focused-border token.
 */
internal val InputPinCode.Colors.borderActive: Color get() = borderFocused
internal val InputPinCode.Colors.messageError: Color get() = foregroundMessageError
internal val InputPinCode.Colors.messageSuccess: Color get() = foregroundMessageSuccess
internal val InputPinCode.Colors.messageWarning: Color get() = foregroundMessageWarning
internal val InputPinCode.Colors.text: Color get() = foreground
internal val InputPinCode.Colors.textDisabled: Color get() = foregroundDisabled
/**
 * spacing is the gap above the validation message (spaceValidationTop); the gap between digit
 * boxes is digitSpacing.
 */
internal val InputPinCode.Dimensions.spacing: Dp get() = spaceValidationTop
internal val InputPinCode.Dimensions.digitSpacing: Dp get() = spaceBetweenItems
internal val InputPinCode.Dimensions.smallPaddingHorizontal: Dp get() = spaceHorizontalSmall
internal val InputPinCode.Dimensions.smallPaddingVertical: Dp get() = spaceVerticalSmall
internal val InputPinCode.Dimensions.standardPaddingHorizontal: Dp get() = spaceHorizontal
internal val InputPinCode.Dimensions.standardPaddingVertical: Dp get() = spaceVertical
internal val InputPinCode.Dimensions.cornerRadius: Dp get() = borderRadius
/**
 * Returns the whole typographies group, so message and the digit names chain off it.
 */
internal val InputPinCode.typography: InputPinCode.Typographies get() = typographies
internal val InputPinCode.Typographies.message: TextStyle get() = textMessage
internal val InputPinCode.Typographies.digitSmall: TextStyle get() = textSmall
/**
 * The standard digit uses the group's base text style, while the small digit uses textSmall.
 */
internal val InputPinCode.Typographies.digitStandard: TextStyle get() = text
