package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButtonIcon as HawkinsIconButton
import com.netflix.hawkins.consumer.component.ripple.TokenRippleColors as HawkinsRipple
import com.netflix.hawkins.consumer.component.ripple.tokenRippleConfiguration as rippleConfiguration
import com.netflix.mediaclient.ui.auth.parentalgate.hawkinsColors
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.BackspaceIcon as BackIcon
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.HawkinsTheme as Theme
import com.netflix.hawkins.consumer.tokens.a.SystemMetricsCollector as ButtonBrandBackground
import com.netflix.hawkins.consumer.tokens.a.ErrorColors as ButtonBrandBackgroundDisabled
import com.netflix.hawkins.consumer.tokens.a.SystemMetricsCollector as ButtonBrandBorder
import com.netflix.hawkins.consumer.tokens.a.ErrorColors as ButtonBrandBorderDisabled
import com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetrics as ButtonBrandForegroundDisabled
import com.netflix.hawkins.consumer.tokens.a.SystemMetricsLogger as ButtonBrandRipple
import com.netflix.hawkins.consumer.tokens.a.CompositeMetricsCollectorBuilder as ButtonContrastForeground
import com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetricsCollector as ButtonPrimaryBackground
import com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetrics as ButtonPrimaryBackgroundDisabled
import com.netflix.hawkins.consumer.tokens.a.CpuFrequencyMetrics as ButtonPrimaryForeground
import com.netflix.hawkins.consumer.tokens.a.CpuMetricsCollector as ButtonPrimaryForegroundDisabled
import com.netflix.hawkins.consumer.tokens.a.CpuMetrics as ButtonPrimaryRipple
import com.netflix.hawkins.consumer.tokens.a.SystemMetrics as ButtonSecondaryBackground
import com.netflix.hawkins.consumer.tokens.a.CpuMetricsCollectorInitializer as ButtonSecondaryBackgroundDisabled
import com.netflix.hawkins.consumer.tokens.a.TextColors as ButtonSecondaryForeground
import com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetrics as ButtonSecondaryForegroundDisabled
import com.netflix.hawkins.consumer.tokens.a.Utilities as ButtonSecondaryRipple
import com.netflix.hawkins.consumer.tokens.a.DefaultRetryPolicy as ButtonSupplementalBackground
import com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetricsCollector1 as ButtonSupplementalBackgroundDisabled
import com.netflix.hawkins.consumer.tokens.a.CpuMetrics as ButtonSupplementalBorder
import com.netflix.hawkins.consumer.tokens.a.CpuMetricsCollectorInitializer as ButtonSupplementalBorderDisabled
import com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetrics as ButtonSupplementalForegroundDisabled
import com.netflix.hawkins.consumer.tokens.a.ExecutorDelivery1 as ButtonSupplementalRipple
import com.netflix.hawkins.consumer.tokens.a.DefaultRetryPolicy as ButtonTertiaryBackground
import com.netflix.hawkins.consumer.tokens.a.StatefulSystemMetricsCollector as ButtonTertiaryForeground
import com.netflix.hawkins.consumer.tokens.a.DeviceBatteryMetrics as ButtonTertiaryForegroundDisabled
import com.netflix.hawkins.consumer.tokens.a.ExecutorDelivery1 as ButtonTertiaryRipple
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.d.CompositeMetricsCollector as ButtonLabel
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.min

/**
 * Numeric keypad laid out as
 *   1   2   3
 *   4   5   6
 *   7   8   9
 *       0   back
 */
@Composable
fun NumberPad(
    from1: FocusRequester,
    fromBack: FocusRequester,
    toUp: FocusRequester,
    toDown: FocusRequester,
    modifier: Modifier = Modifier,
    controller: NumberPadClearController = remember { NumberPadClearController() },
    onButtonClick: (String) -> Unit
) {
    // Holds the digits typed so far and is shared by every key handler, the backspace handler and
    // the reset collector below. remember keeps it across recompositions, but it starts empty
    // again if NumberPad leaves composition and comes back.
    val currentEntry = remember { mutableStateOf("") }

    // Button refs
    val button1FocusRequester = remember { from1 }
    // The inner keys get requesters created here. Only the first key and the backspace key use
    // requesters supplied by the caller, so the caller can move focus onto the pad at either of
    // those two points.
    val button2FocusRequester = remember { FocusRequester() }
    val button3FocusRequester = remember { FocusRequester() }
    val button4FocusRequester = remember { FocusRequester() }
    val button5FocusRequester = remember { FocusRequester() }
    val button6FocusRequester = remember { FocusRequester() }
    val button7FocusRequester = remember { FocusRequester() }
    val button8FocusRequester = remember { FocusRequester() }
    val button9FocusRequester = remember { FocusRequester() }
    val button0FocusRequester = remember { FocusRequester() }
    // remember captures the requester from the first composition, so a different fromBack passed
    // later is not picked up; the same holds for from1 above.
    val backButtonFocusRequester = remember { fromBack }

    // Watch for clear signals
    LaunchedEffect(controller) {
        // Keyed on controller, so a new controller instance cancels this collector and starts one
        // on the new flow. Each emission empties the entry and then calls onButtonClick with the
        // empty string, so the caller sees a reset the same way it sees a key press.
        controller.resetEvent.collectLatest {
            currentEntry.value = ""     // clear internal entry
            onButtonClick(currentEntry.value) // propagate cleared value
        }
    }

    // Horizontal gap between keys. The inner column below sets the same 12dp vertically by its own
    // literal, so changing only one of them makes the grid uneven.
    val buttonSpacing = remember { 12.dp }

    // Lay the pad out left-to-right regardless of locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Forcing Ltr keeps 1 at the top left and backspace at the bottom right in
            // right-to-left locales. It also keeps the left/right focus targets below in line with
            // where the keys are actually drawn.
            drawNumberPadEntry(
                modifier = modifier,
                from1 = button1FocusRequester,
                toUp = toUp,
                onButtonClick = onButtonClick,
                buttonSpacing = buttonSpacing,
                from2 = button2FocusRequester,
                from3 = button3FocusRequester,
                from4 = button4FocusRequester,
                currentEntry = currentEntry,
                from5 = button5FocusRequester,
                from6 = button6FocusRequester,
                from7 = button7FocusRequester,
                from8 = button8FocusRequester,
                from9 = button9FocusRequester,
                from0 = button0FocusRequester,
                fromBack = backButtonFocusRequester,
                toDown = toDown,
            )
    }

}

/**
 * Builds the keypad from the requesters and state it is given and holds no state of its own. The
 * outer column centres the pad within the caller's modifier, and the inner column's
 * IntrinsicSize.Min height sizes it to its content. Key handlers write currentEntry directly, so
 * NumberPad's reset logic and these handlers always work on the same string.
 */
@Composable
private fun drawNumberPadEntry(
    modifier: Modifier,
    from1: FocusRequester,
    toUp: FocusRequester,
    onButtonClick: (String) -> Unit,
    buttonSpacing: Dp,
    from2: FocusRequester,
    from3: FocusRequester,
    from4: FocusRequester,
    currentEntry: MutableState<String>,
    from5: FocusRequester,
    from6: FocusRequester,
    from7: FocusRequester,
    from8: FocusRequester,
    from9: FocusRequester,
    from0: FocusRequester,
    fromBack: FocusRequester,
    toDown: FocusRequester
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
// Number pad buttons
        Column(
            modifier = Modifier
                .testTag("number_pad")
                .height(IntrinsicSize.Min),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
// Row 1
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Top-row keys send up focus to toUp, which leaves the pad. No left target is set
                // on 1 and no right target on 3, so at those edges Compose's default focus search
                // decides where focus goes.
                NumberPadButton(
                    "1",
                    Modifier
                        .focusRequester(from1)
                        .focusProperties {
                            up = toUp
                            right = from2
                            down = from4
                        },

                    ) {
                    // Appending and then passing the whole string means pressing 1 then 2 reports
                    // "1" and then "12".
                    currentEntry.value += "1"
                    onButtonClick(currentEntry.value)
                }
                Spacer(Modifier.width(buttonSpacing))
                NumberPadButton(
                    "2",
                    Modifier
                        .focusRequester(from2)
                        .focusProperties {
                            up = toUp
                            left = from1
                            right = from3
                            down = from5
                        },
                ) {
                    currentEntry.value += "2"
                    onButtonClick(currentEntry.value)
                }
                Spacer(Modifier.width(buttonSpacing))
                NumberPadButton(
                    "3",
                    Modifier
                        .focusRequester(from3)
                        .focusProperties {
                            up = toUp
                            left = from2
                            down = from6
                        }
                ) {
                    currentEntry.value += "3"
                    onButtonClick(currentEntry.value)
                }
            }

// Row 2
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                NumberPadButton(
                    "4",
                    Modifier
                        .focusRequester(from4)
                        .focusProperties {
                            // Middle-row keys point up and down to the key directly above and
                            // below, so focus moves in straight columns.
                            up = from1
                            right = from5
                            down = from7
                        }
                ) {
                    currentEntry.value += "4"
                    onButtonClick(currentEntry.value)
                }
                Spacer(Modifier.width(buttonSpacing))
                NumberPadButton(
                    "5",
                    Modifier
                        .focusRequester(from5)
                        .focusProperties {
                            up = from2
                            left = from4
                            right = from6
                            down = from8
                        }
                ) {
                    currentEntry.value += "5"
                    onButtonClick(currentEntry.value)
                }
                Spacer(Modifier.width(buttonSpacing))
                NumberPadButton(
                    "6",
                    Modifier
                        .focusRequester(from6)
                        .focusProperties {
                            up = from3
                            left = from5
                            down = from9
                        }
                ) {
                    currentEntry.value += "6"
                    onButtonClick(currentEntry.value)
                }
            }

// Row 3
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                NumberPadButton(
                    "7",
                    Modifier
                        .focusRequester(from7)
                        .focusProperties {
                            up = from4
                            right = from8
                            // Both 7 and 8 go down to 0 because the slot under 7 is an empty
                            // spacer with no focus target. 9 goes down to backspace instead.
                            down = from0
                        }
                ) {
                    currentEntry.value += "7"
                    onButtonClick(currentEntry.value)
                }
                Spacer(Modifier.width(buttonSpacing))
                NumberPadButton(
                    "8",
                    Modifier
                        .focusRequester(from8)
                        .focusProperties {
                            up = from5
                            left = from7
                            right = from9
                            down = from0
                        }
                ) {
                    currentEntry.value += "8"
                    onButtonClick(currentEntry.value)
                }
                Spacer(Modifier.width(buttonSpacing))
                NumberPadButton(
                    "9",
                    Modifier
                        .focusRequester(from9)
                        .focusProperties {
                            up = from6
                            left = from8
                            down = fromBack
                        }
                ) {
                    currentEntry.value += "9"
                    onButtonClick(currentEntry.value)
                }
            }

// Row 4
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Empty slot under "7"
                Spacer(Modifier.size(numberPadButtonSize()))
                Spacer(Modifier.width(buttonSpacing))
                NumberPadButton(
                    "0",
                    Modifier
                        .wrapContentSize()
                        .focusRequester(from0)
                        .focusProperties {
                            up = from8
                            left = from7
                            right = fromBack
                            down = toDown
                        }
                ) {
                    currentEntry.value += "0"
                    onButtonClick(currentEntry.value)
                }
                Spacer(Modifier.width(buttonSpacing))
                // The backspace key is a Tertiary icon button sized by numberPadButtonSize so it
                // lines up with the digit keys in the columns above. Its text comes from the
                // string resource player_gate_number_pad_back.
                HawkinsIconButton(
                    HawkinsButtonType.Tertiary,
                    {
                        // Remove the last digit
                        currentEntry.value = currentEntry.value.dropLast(1)
                        // dropLast(1) on an empty entry returns the empty string, so backspace on
                        // an empty pad still calls onButtonClick with "". From "12" it reports
                        // "1".
                        onButtonClick(currentEntry.value)
                    },
                    BackIcon,
                    stringResource(R.string.player_gate_number_pad_back),
                    Modifier
                        .size(numberPadButtonSize())
                        .focusRequester(fromBack)
                        .focusProperties {
                            // Backspace's up and left targets (9 and 0) mirror 9's down and 0's
                            // right targets, so moving away and straight back returns focus to the
                            // same key.
                            up = from9
                            left = from0
                            down = toDown
                        },
                    size = HawkinsButtonSize.Large,
                )
            }
        }
    }
}

/**
 * Wraps NumberPadHawkinsButton as a Secondary, Large circle whose label is also its accessibility
 * description. For label "5" the description is "5" and the test tag is number_pad_button_5. The
 * size from numberPadButtonSize comes first in the modifier chain.
 */
@Composable
private fun NumberPadButton(
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    NumberPadHawkinsButton(
        type = HawkinsButtonType.Secondary,
        onClick = onClick,
        text = label,
        contentDescription = label,
        modifier = modifier
            .size(numberPadButtonSize())
            .testTag("number_pad_button_$label"),
        size = HawkinsButtonSize.Large,
    )
}

/**
 * Button size grows from 60dp to 80dp as the font scale goes from 1.0 to 1.5.
 */
@Composable
private fun numberPadButtonSize(): Dp {
    val fontScale = LocalDensity.current.fontScale
    // Worked values: font scale 1.0 gives 60dp, and 1.25 gives 60 + 20 × 0.5 = 70dp. A scale of
    // 2.0 is capped by min at a factor of 1.0, giving 80dp. A scale of 0.85 gives 60 − 6 = 54dp,
    // which coerceIn raises back to 60dp.
    return (60.dp + 20.dp * min(1.0f, (fontScale - 1.0f) / 0.5f)).coerceIn(60.dp, 80.dp)
}

/**
 * Draws a circular Material3 Button styled by type. Colours come from hawkinsColors(theme) and are
 * resolved one slot at a time with resolveColor. The ripple is supplied through
 * LocalRippleConfiguration so the Button's press indication picks it up, and the label is drawn
 * with HawkinsText in textStyle.
 */
@Composable
private fun NumberPadHawkinsButton(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    text: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    textStyle: HawkinsToken.Typography = ButtonLabel,
    theme: Theme = LocalHawkinsTheme.current,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
) {
    // This single colour set feeds every resolveColor call and every ripple built below, so the
    // button follows whatever theme the caller passes or the current LocalHawkinsTheme.
    val colors = hawkinsColors(theme)
    val buttonColors: ButtonColors
    val ripple: HawkinsRipple
    // The when lists each button type without an else, so both vals are assigned exactly once
    // whichever branch runs. A new type needs its own branch here. The four buttonColors arguments
    // are, in order, container, content, disabled container and disabled content colour.
    when (type) {
        HawkinsButtonType.Primary -> {
            buttonColors = ButtonDefaults.buttonColors(
                resolveColor(ButtonPrimaryBackground, colors),
                resolveColor(ButtonPrimaryForeground, colors),
                resolveColor(ButtonPrimaryBackgroundDisabled, colors),
                resolveColor(ButtonPrimaryForegroundDisabled, colors),
            )
            ripple = HawkinsRipple(colors, ButtonPrimaryRipple)
        }
        HawkinsButtonType.Secondary -> {
            buttonColors = ButtonDefaults.buttonColors(
                resolveColor(ButtonSecondaryBackground, colors),
                resolveColor(ButtonSecondaryForeground, colors),
                resolveColor(ButtonSecondaryBackgroundDisabled, colors),
                resolveColor(ButtonSecondaryForegroundDisabled, colors),
            )
            ripple = HawkinsRipple(colors, ButtonSecondaryRipple)
        }
        HawkinsButtonType.Tertiary -> {
            buttonColors = ButtonDefaults.buttonColors(
                resolveColor(ButtonTertiaryBackground, colors),
                resolveColor(ButtonTertiaryForeground, colors),
                resolveColor(ButtonTertiaryBackground, colors),
                resolveColor(ButtonTertiaryForegroundDisabled, colors),
            )
            ripple = HawkinsRipple(colors, ButtonTertiaryRipple)
        }
        HawkinsButtonType.Supplemental -> {
            buttonColors = ButtonDefaults.buttonColors(
                resolveColor(ButtonSupplementalBackground, colors),
                resolveColor(ButtonContrastForeground, colors),
                resolveColor(ButtonSupplementalBackgroundDisabled, colors),
                resolveColor(ButtonSupplementalForegroundDisabled, colors),
            )
            ripple = HawkinsRipple(colors, ButtonSupplementalRipple)
        }
        HawkinsButtonType.Brand -> {
            buttonColors = ButtonDefaults.buttonColors(
                resolveColor(ButtonBrandBackground, colors),
                resolveColor(ButtonContrastForeground, colors),
                resolveColor(ButtonBrandBackgroundDisabled, colors),
                resolveColor(ButtonBrandForegroundDisabled, colors),
            )
            ripple = HawkinsRipple(colors, ButtonBrandRipple)
        }
    }
    // Small, Standard and Large map to 32, 40 and 48dp. This size comes after the caller's
    // modifier, and Compose's size modifier respects incoming constraints, so a size the caller
    // already set, as NumberPadButton does, is the one that takes effect.
    val buttonDimension = when (size) {
        HawkinsButtonSize.Small -> 32.dp
        HawkinsButtonSize.Standard -> 40.dp
        HawkinsButtonSize.Large -> 48.dp
    }
    // Providing the ripple around the Button only, rather than higher up, limits the custom press
    // colour to this one button.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration(ripple)) {
        // Only supplemental and brand buttons are outlined
        val border = when (type to enabled) {
            // Matching on the (type, enabled) pair picks the enabled or disabled border colour for
            // Supplemental and Brand buttons. Every other combination falls to else and gets no
            // border.
            HawkinsButtonType.Supplemental to true ->
                BorderStroke(1.dp, resolveColor(ButtonSupplementalBorder, colors))
            HawkinsButtonType.Supplemental to false ->
                BorderStroke(1.dp, resolveColor(ButtonSupplementalBorderDisabled, colors))
            HawkinsButtonType.Brand to true ->
                BorderStroke(1.dp, resolveColor(ButtonBrandBorder, colors))
            HawkinsButtonType.Brand to false ->
                BorderStroke(1.dp, resolveColor(ButtonBrandBorderDisabled, colors))
            else -> null
        }
        // elevation = null removes the shadow. Zero content padding lets the label sit centred in
        // small circles, where Material3's default horizontal padding would squeeze it. The
        // semantics block sets the description on the button node itself.
        Button(
            onClick = onClick,
            modifier = modifier
                .size(buttonDimension)
                .semantics { this.contentDescription = contentDescription },
            enabled = enabled,
            shape = CircleShape,
            colors = buttonColors,
            elevation = null,
            border = border,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
        ) {
            HawkinsText(text = text, style = textStyle)
        }
    }
}
