package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ReferenceAccentOnPressed
import com.netflix.hawkins.consumer.tokens.color.ReferenceDimmedBrand
import com.netflix.hawkins.consumer.tokens.color.ReferenceDimmedFive
import com.netflix.hawkins.consumer.tokens.color.ReferenceDimmedFour
import com.netflix.hawkins.consumer.tokens.color.ReferenceDimmedOne
import com.netflix.hawkins.consumer.tokens.color.ReferenceDimmedSix
import com.netflix.hawkins.consumer.tokens.color.ReferenceDimmedThree
import com.netflix.hawkins.consumer.tokens.color.ReferenceDimmedTwo
import com.netflix.hawkins.consumer.tokens.color.ReferenceDimmedVariantFive
import com.netflix.hawkins.consumer.tokens.color.ReferenceDimmedVariantFour
import com.netflix.hawkins.consumer.tokens.color.ReferenceDimmedVariantOne
import com.netflix.hawkins.consumer.tokens.color.ReferenceDimmedVariantSix
import com.netflix.hawkins.consumer.tokens.color.ReferenceDimmedVariantThree
import com.netflix.hawkins.consumer.tokens.color.ReferenceDimmedVariantTwo
import com.netflix.hawkins.consumer.tokens.color.ReferenceError
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeActionIconSize
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeMargin
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodePadding
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeSpaceBetween
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeStrokeWidth
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeX10pt
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeX12pt
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeX16pt
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeX1pt
import com.netflix.hawkins.consumer.tokens.dimension.InputPinCodeX24pt
import com.netflix.hawkins.consumer.tokens.typography.InputPinCodeAnnotation
import com.netflix.hawkins.consumer.tokens.typography.InputPinCodeContent
import com.netflix.hawkins.consumer.tokens.typography.InputPinCodeTitle

/**
 * Composable function for getting [HawkinsTheme.InputPinCode].
 *
 * @param colors the colors for the component
 * @param dimensions the dimensions for the component
 * @param typographies the typographies for the component
 */
@Composable
@ReadOnlyComposable
public fun ComponentTokens.inputPinCode(
    colors: HawkinsTheme.InputPinCode.Colors = inputPinCodeColors(),
    dimensions: HawkinsTheme.InputPinCode.Dimensions = HawkinsTheme.InputPinCode.Dimensions(
        InputPinCodeActionIconSize.composeDp(),
        InputPinCodeMargin.composeDp(),
        InputPinCodePadding.composeDp(),
        InputPinCodeSpaceBetween.composeDp(),
        InputPinCodeStrokeWidth.composeDp(),
        InputPinCodeX10pt.composeDp(),
        InputPinCodeX12pt.composeDp(),
        InputPinCodeX16pt.composeDp(),
        InputPinCodeX1pt.composeDp(),
        InputPinCodeX24pt.composeDp(),
    ),
    typographies: HawkinsTheme.InputPinCode.Typographies = HawkinsTheme.InputPinCode.Typographies(
        InputPinCodeAnnotation.composeTextStyle(),
        InputPinCodeContent.composeTextStyle(),
        InputPinCodeTitle.composeTextStyle(),
    )
): HawkinsTheme.InputPinCode =
    HawkinsTheme.InputPinCode(
        colors,
        dimensions,
        typographies
    )


/**
 * Composable function for getting `InputPinCodeColors`.
 *
 * @param error the error color of `ReferenceError`
 * @param accentOnPressed the accentOnPressed color of `ReferenceAccentOnPressed`
 * @param dimmedBrand the dimmedBrand color of `ReferenceDimmedBrand`
 * @param dimmedFive the dimmedFive color of `ReferenceDimmedFive`
 * @param dimmedFour the dimmedFour color of `ReferenceDimmedFour`
 * @param dimmedOne the dimmedOne color of `ReferenceDimmedOne`
 * @param dimmedSix the dimmedSix color of `ReferenceDimmedSix`
 * @param dimmedThree the dimmedThree color of `ReferenceDimmedThree`
 * @param dimmedTwo the dimmedTwo color of `ReferenceDimmedTwo`
 * @param dimmedVariantFive the dimmedVariantFive color of `ReferenceDimmedVariantFive`
 * @param dimmedVariantFour the dimmedVariantFour color of `ReferenceDimmedVariantFour`
 * @param dimmedVariantOne the dimmedVariantOne color of `ReferenceDimmedVariantOne`
 * @param dimmedVariantSix the dimmedVariantSix color of `ReferenceDimmedVariantSix`
 * @param dimmedVariantThree the dimmedVariantThree color of `ReferenceDimmedVariantThree`
 * @param dimmedVariantTwo the dimmedVariantTwo color of `ReferenceDimmedVariantTwo`
 */
@Composable
@ReadOnlyComposable
public fun ComponentTokens.inputPinCodeColors(
    error: Color = ReferenceError.composeColor(),
    accentOnPressed: Color = ReferenceAccentOnPressed.composeColor(),
    dimmedBrand: Color = ReferenceDimmedBrand.composeColor(),
    dimmedFive: Color = ReferenceDimmedFive.composeColor(),
    dimmedFour: Color = ReferenceDimmedFour.composeColor(),
    dimmedOne: Color = ReferenceDimmedOne.composeColor(),
    dimmedSix: Color = ReferenceDimmedSix.composeColor(),
    dimmedThree: Color = ReferenceDimmedThree.composeColor(),
    dimmedTwo: Color = ReferenceDimmedTwo.composeColor(),
    dimmedVariantFive: Color = ReferenceDimmedVariantFive.composeColor(),
    dimmedVariantFour: Color = ReferenceDimmedVariantFour.composeColor(),
    dimmedVariantOne: Color = ReferenceDimmedVariantOne.composeColor(),
    dimmedVariantSix: Color = ReferenceDimmedVariantSix.composeColor(),
    dimmedVariantThree: Color = ReferenceDimmedVariantThree.composeColor(),
    dimmedVariantTwo: Color = ReferenceDimmedVariantTwo.composeColor()
): HawkinsTheme.InputPinCode.Colors =
    HawkinsTheme.InputPinCode.Colors(
        error,
        accentOnPressed,
        dimmedBrand,
        dimmedFive,
        dimmedFour,
        dimmedOne,
        dimmedSix,
        dimmedThree,
        dimmedTwo,
        dimmedVariantFive,
        dimmedVariantFour,
        dimmedVariantOne,
        dimmedVariantSix,
        dimmedVariantThree,
        dimmedVariantTwo
    )
