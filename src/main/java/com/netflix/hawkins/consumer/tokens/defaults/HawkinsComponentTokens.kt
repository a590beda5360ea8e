package com.netflix.hawkins.consumer.tokens.defaults

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.c.Base16Eclipse16Metrics
import com.netflix.hawkins.consumer.tokens.c.Base1MetricsFirst
import com.netflix.hawkins.consumer.tokens.c.Base2Metrics
import com.netflix.hawkins.consumer.tokens.c.Base4Eclipse12MetricsFirst
import com.netflix.hawkins.consumer.tokens.c.Base8MetricsFirst
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor
import com.netflix.hawkins.consumer.tokens.color.TransparentColor
import com.netflix.hawkins.consumer.tokens.colors.AmberColor
import com.netflix.hawkins.consumer.tokens.colors.ForegroundMuted
import com.netflix.hawkins.consumer.tokens.colors.GrayColor
import com.netflix.hawkins.consumer.tokens.colors.GreenColor
import com.netflix.hawkins.consumer.tokens.colors.RedColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.hawkins.consumer.tokens.compose.composeDp
import com.netflix.hawkins.consumer.tokens.compose.textStyle
import com.netflix.hawkins.consumer.tokens.d.RegularBody
import com.netflix.hawkins.consumer.tokens.d.RegularCaption
import com.netflix.hawkins.consumer.tokens.d.RegularHeading

/** The component token sets that components take by default, resolved for the current theme and mode. */
object HawkinsComponentTokens

/**
 * The PIN code input's token set, from the foundational tokens: grey digit borders, white when
 * focused, red, green and amber for error, success and warning; heading digits, caption messages.
 */
@Composable
fun HawkinsComponentTokens.inputPinCode(): HawkinsTheme.InputPinCode = HawkinsTheme.InputPinCode(
    HawkinsTheme.InputPinCode.Colors(
        border = composeColor(GrayColor),
        borderDisabled = composeColor(ForegroundMuted),
        borderError = composeColor(RedColor),
        borderFocused = composeColor(ForegroundColor),
        borderSuccess = composeColor(GreenColor),
        borderWarning = composeColor(AmberColor),
        foreground = composeColor(ForegroundColor),
        foregroundDescription = composeColor(ForegroundColor),
        foregroundDisabled = composeColor(ForegroundMuted),
        foregroundMessageError = composeColor(RedColor),
        foregroundMessageSuccess = composeColor(GreenColor),
        foregroundMessageWarning = composeColor(AmberColor),
        surface = composeColor(TransparentColor),
        surfaceDisabled = composeColor(TransparentColor),
        surfaceRipple = composeColor(SubtleForegroundColor),
    ),
    HawkinsTheme.InputPinCode.Dimensions(
        borderRadius = Base4Eclipse12MetricsFirst.composeDp(),
        borderWidth = Base1MetricsFirst.composeDp(),
        spaceBetweenItems = Base8MetricsFirst.composeDp(),
        spaceDescriptionTop = Base8MetricsFirst.composeDp(),
        spaceHorizontal = Base16Eclipse16Metrics.composeDp(),
        spaceHorizontalSmall = Base8MetricsFirst.composeDp(),
        spaceValidationIconVertical = Base2Metrics.composeDp(),
        spaceValidationTop = Base8MetricsFirst.composeDp(),
        spaceVertical = Base16Eclipse16Metrics.composeDp(),
        spaceVerticalSmall = Base8MetricsFirst.composeDp(),
    ),
    HawkinsTheme.InputPinCode.Typographies(
        text = textStyle(RegularHeading, currentComposer, 0),
        textMessage = textStyle(RegularCaption, currentComposer, 0),
        textSmall = textStyle(RegularBody, currentComposer, 0),
    ),
)
