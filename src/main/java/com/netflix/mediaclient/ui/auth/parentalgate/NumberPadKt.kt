/*
 * Draws a circular numeric key pad for the parental gate and reports the text typed on it.
 * KeyRoundButtonButton picks the colours, ripple and border for each button variant. DigitButton
 * wraps it as a Secondary, Large key whose size comes from buttonSize. NumberPad places nine keys
 * in a three-by-three grid, then a fourth row with a blank slot, one more key and a back key. It
 * keeps the typed text in one piece of state that every key changes, and it passes the full text
 * to onDigit after each change. It also clears that text whenever the controller's resetEvent
 * emits, and it links every key to its neighbours for D-pad focus.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import buttons.ButtonSize
import buttons.ButtonVariant
import buttons.IconButton
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R
import kotlin.math.min
import kotlinx.coroutines.flow.collectLatest
import ripple.ConfiguredRippleTheme
import ripple.RippleConfig
import texts.HawkinsText
import theming.LocalTheme
import theming.resolveColor
import typography.Typography

/**
 * Put in front of each key's text to build that key's test tag in DigitButton.
 */
private val labelPrefix: String = PlayerGateDialog.decode("")
/**
 * Test tag on the column that holds the key grid.
 */
private val padTestTag: String = PlayerGateDialog.decode("")

/**
 * Draws a circular Material3 Button with one text label. The colour set and ripple come from the
 * variant's tokens in colorScheme. The border comes from the variant plus the enabled flag. The
 * button's size in dp comes from size.
 */
@Composable
internal fun KeyRoundButtonButton(
    variant: ButtonVariant,
    onClick: () -> Unit,
    label: String,
    contentDescription: String,
    typography: Typography = Typography.ButtonLabel,
    modifier: Modifier = Modifier,
    colorScheme: Theme = LocalTheme.current,
    size: ButtonSize = ButtonSize.Standard,
    enabled: Boolean = true
) {
    // These have no initial value, so the compiler accepts them only because the when below sets
    // both in every branch.
    val colors: ButtonColors
    val rippleConfig: RippleConfig
    when (variant) {
        ButtonVariant.Primary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = resolveColor(colorScheme, Token.Color.ButtonPrimaryBackground),
                contentColor = resolveColor(colorScheme, Token.Color.ButtonPrimaryForeground),
                disabledContainerColor = resolveColor(colorScheme, Token.Color.ButtonPrimaryBackgroundDisabled),
                disabledContentColor = resolveColor(colorScheme, Token.Color.ButtonPrimaryForegroundDisabled)
            )
            rippleConfig = RippleConfig(colorScheme, Token.Color.ButtonPrimaryRipple)
        }
        ButtonVariant.Secondary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = resolveColor(colorScheme, Token.Color.ButtonSecondaryBackground),
                contentColor = resolveColor(colorScheme, Token.Color.ButtonSecondaryForeground),
                disabledContainerColor = resolveColor(colorScheme, Token.Color.ButtonSecondaryBackgroundDisabled),
                disabledContentColor = resolveColor(colorScheme, Token.Color.ButtonSecondaryForegroundDisabled)
            )
            rippleConfig = RippleConfig(colorScheme, Token.Color.ButtonSecondaryRipple)
        }
        ButtonVariant.Tertiary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = resolveColor(colorScheme, Token.Color.ButtonTertiaryBackground),
                contentColor = resolveColor(colorScheme, Token.Color.ButtonTertiaryForeground),
                disabledContainerColor = resolveColor(colorScheme, Token.Color.ButtonTertiaryBackground),
                disabledContentColor = resolveColor(colorScheme, Token.Color.ButtonTertiaryForegroundDisabled)
            )
            rippleConfig = RippleConfig(colorScheme, Token.Color.ButtonTertiaryRipple)
        }
        ButtonVariant.Brand -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = resolveColor(colorScheme, Token.Color.ButtonBrandBackground),
                contentColor = resolveColor(colorScheme, Token.Color.ButtonContrastForeground),
                disabledContainerColor = resolveColor(colorScheme, Token.Color.ButtonBrandBackgroundDisabled),
                disabledContentColor = resolveColor(colorScheme, Token.Color.ButtonBrandForegroundDisabled)
            )
            rippleConfig = RippleConfig(colorScheme, Token.Color.ButtonBrandRipple)
        }
        ButtonVariant.Supplemental -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = resolveColor(colorScheme, Token.Color.ButtonSupplementalBackground),
                contentColor = resolveColor(colorScheme, Token.Color.ButtonContrastForeground),
                disabledContainerColor = resolveColor(colorScheme, Token.Color.ButtonSupplementalBackgroundDisabled),
                disabledContentColor = resolveColor(colorScheme, Token.Color.ButtonSupplementalForegroundDisabled)
            )
            rippleConfig = RippleConfig(colorScheme, Token.Color.ButtonSupplementalRipple)
        }
    }

    // Maps the size choice to a diameter. Any size already set in the caller's modifier comes
    // first in the chain and wins. So DigitButton's buttonSize value overrides the 48dp chosen
    // here for Large.
    val hawkinsSize = when (size) {
        ButtonSize.Small -> 32.dp
        ButtonSize.Standard -> 40.dp
        ButtonSize.Large -> 48.dp
    }

    // Gives the variant's ripple config to everything inside this block through LocalRippleTheme.
    CompositionLocalProvider(LocalRippleTheme provides ConfiguredRippleTheme(rippleConfig)) {
        // Only the outlined variants draw a border
        val border = when (variant to enabled) {
            ButtonVariant.Supplemental to true ->
                BorderStroke(1.dp, resolveColor(colorScheme, Token.Color.ButtonSupplementalBorder))
            ButtonVariant.Supplemental to false ->
                BorderStroke(1.dp, resolveColor(colorScheme, Token.Color.ButtonSupplementalBorderDisabled))
            ButtonVariant.Brand to true ->
                BorderStroke(1.dp, resolveColor(colorScheme, Token.Color.ButtonBrandBorder))
            ButtonVariant.Brand to false ->
                BorderStroke(1.dp, resolveColor(colorScheme, Token.Color.ButtonBrandBorderDisabled))
            else -> null
        }
        // Content padding is zero, so the label is centred in the full circle with no inset. The
        // semantics block sets contentDescription, which screen readers announce for the button.
        Button(
            onClick = onClick,
            modifier = modifier
                .size(hawkinsSize)
                .semantics { this.contentDescription = contentDescription },
            enabled = enabled,
            shape = CircleShape,
            colors = colors,
            border = border,
            contentPadding = PaddingValues(0.dp)
        ) {
            HawkinsText(text = label, typography = typography)
        }
    }
}

/**
 * Numeric key pad that reports the entered text through [onDigit].
 */
@Composable
fun NumberPad(
    firstKeyFocusRequester: FocusRequester,
    backKeyFocusRequester: FocusRequester,
    upFocusRequester: FocusRequester,
    downFocusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    controller: NumberPadClearController = remember { NumberPadClearController() },
    onDigit: (String) -> Unit
) {
    // The typed text starts empty and is kept across recompositions. Each key click changes it,
    // and so does each reset event.
    var text by remember { mutableStateOf("") }

    // Focus requesters
    val fr1 = remember { firstKeyFocusRequester }
    // fr2 to fr0 belong to the pad alone. They exist only so the keys can point at each other in
    // focusProperties.
    val fr2 = remember { FocusRequester() }
    val fr3 = remember { FocusRequester() }
    val fr4 = remember { FocusRequester() }
    val fr5 = remember { FocusRequester() }
    val fr6 = remember { FocusRequester() }
    val fr7 = remember { FocusRequester() }
    val fr8 = remember { FocusRequester() }
    val fr9 = remember { FocusRequester() }
    val fr0 = remember { FocusRequester() }
    val frBack = remember { backKeyFocusRequester }

    // Clear the entered text whenever the controller emits a reset event.
    LaunchedEffect(controller) {
        controller.resetEvent.collectLatest {
            text = ""
            onDigit(text)
        }
    }

    // Horizontal gap between keys, matching the 12dp vertical gap between rows.
    val spacing = remember { 12.dp }

    // Forces left-to-right layout, so the grid and its left and right focus links keep their
    // layout in RTL locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // IntrinsicSize.Min makes this column as wide as its widest row. Each fillMaxWidth row
            // then centres its keys in that width.
            Column(
                modifier = Modifier.testTag(padTestTag).width(IntrinsicSize.Min),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Row 1
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // In the top row, up leaves the pad through upFocusRequester. The first key
                    // has no left link and the last key has no right link. Down goes to the key in
                    // the same column one row lower, for example fr1 to fr4.
                    DigitButton("", Modifier
                        .focusRequester(fr1)
                        .focusProperties { up = upFocusRequester; right = fr2; down = fr4 }, { text += ""; onDigit(text) })
                    Spacer(Modifier.width(spacing))
                    DigitButton("", Modifier
                        .focusRequester(fr2)
                        .focusProperties { up = upFocusRequester; left = fr1; right = fr3; down = fr5 }, { text += ""; onDigit(text) })
                    Spacer(Modifier.width(spacing))
                    DigitButton("", Modifier
                        .focusRequester(fr3)
                        .focusProperties { up = upFocusRequester; left = fr2; down = fr6 }, { text += ""; onDigit(text) })
                }
                // Row 2
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    DigitButton("", Modifier
                        .focusRequester(fr4)
                        .focusProperties { up = fr1; right = fr5; down = fr7 }, { text += ""; onDigit(text) })
                    Spacer(Modifier.width(spacing))
                    DigitButton("", Modifier
                        .focusRequester(fr5)
                        .focusProperties { up = fr2; left = fr4; right = fr6; down = fr8 }, { text += ""; onDigit(text) })
                    Spacer(Modifier.width(spacing))
                    DigitButton("", Modifier
                        .focusRequester(fr6)
                        .focusProperties { up = fr3; left = fr5; down = fr9 }, { text += ""; onDigit(text) })
                }
                // Row 3
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // Down from fr7 and fr8 both go to fr0, the only key in the bottom row. Down
                    // from fr9 goes to the back key, which sits under the right column.
                    DigitButton("", Modifier
                        .focusRequester(fr7)
                        .focusProperties { up = fr4; right = fr8; down = fr0 }, { text += ""; onDigit(text) })
                    Spacer(Modifier.width(spacing))
                    DigitButton("", Modifier
                        .focusRequester(fr8)
                        .focusProperties { up = fr5; left = fr7; right = fr9; down = fr0 }, { text += ""; onDigit(text) })
                    Spacer(Modifier.width(spacing))
                    DigitButton("", Modifier
                        .focusRequester(fr9)
                        .focusProperties { up = fr6; left = fr8; down = frBack }, { text += ""; onDigit(text) })
                }
                // Row 4: empty slot, last key, back
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // This blank space is the size of one key. It keeps the bottom row's key under
                    // the middle column and the back key under the right column.
                    Spacer(Modifier.size(buttonSize()))
                    Spacer(Modifier.width(spacing))
                    // From this key, up goes to fr8 and down leaves the pad through
                    // downFocusRequester. Left goes to fr7 across the blank slot, and right goes
                    // to the back key.
                    DigitButton(
                        text = "",
                        modifier = Modifier
                            .wrapContentSize()
                            .focusRequester(fr0)
                            .focusProperties { up = fr8; left = fr7; right = frBack; down = downFocusRequester },
                        onClick = { text += ""; onDigit(text) }
                    )
                    Spacer(Modifier.width(spacing))
                    // Back removes one character and reports the result, for example "123" becomes
                    // "12". On empty text, dropLast leaves it empty, and onDigit is still called.
                    // The size is set to buttonSize, so this key matches the other keys.
                    IconButton(
                        variant = ButtonVariant.Tertiary,
                        onClick = { text = text.dropLast(1); onDigit(text) },
                        label = stringResource(id = R.string.player_gate_number_pad_back),
                        icon = HawkinsIcon.Backspace,
                        size = ButtonSize.Large,
                        modifier = Modifier
                            .size(buttonSize())
                            .focusRequester(frBack)
                            .focusProperties { up = fr9; left = fr0; down = downFocusRequester }
                    )
                }
            }
        }
    }
}

/**
 * One pad key, drawn as a Secondary, Large round button. Its text is both the label and the
 * content description for screen readers. Its size from buttonSize comes first in the modifier
 * chain, so it wins over the Large diameter.
 */
@Composable
internal fun DigitButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    KeyRoundButtonButton(
        variant = ButtonVariant.Secondary,
        onClick = onClick,
        label = text,
        contentDescription = text,
        modifier = modifier.size(buttonSize()).testTag(labelPrefix + text),
        size = ButtonSize.Large
    )
}

// Grows the key size with the font scale, between 60dp and 80dp.
@Composable
private fun buttonSize(): Dp {
    // fontScale is the user's font size setting, where 1.0 is the default size.
    val fontScale = LocalDensity.current.fontScale
    val minSize = 60.dp
    val extra = 20.dp
    // Worked values: a fontScale of 1.0 gives 60dp, and 1.25 gives 60 + 20 × 0.5 = 70dp. At 1.5 or
    // more, min caps the factor at 1, giving 80dp. A scale below 1, such as 0.85, gives 54dp, and
    // coerceIn raises that to 60dp.
    return (minSize + extra * min(1f, (fontScale - 1f) / 0.5f)).coerceIn(60.dp, 80.dp)
}
