/*
 * Draws a PIN entry as a row of digit boxes over a hidden text field. The field takes keyboard
 * input, keeps only digits up to the length and reports the result through onValueChange. The
 * boxes draw their digits from the caller's value, not from the field's own text, so a digit shows
 * only after the caller passes the reported text back in. The focus flag set by the field is
 * shared with every box, and each box decides whether it holds the blinking cursor drawn by
 * Cursor.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsTextNonTruncating
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.HawkinsColorToken
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.hawkins.consumer.tokens.defaults.HawkinsComponentTokens
import com.netflix.hawkins.consumer.tokens.defaults.inputPinCode
import com.netflix.hawkins.internal.hawkinsAdoption as applyHawkinsDefaults

/**
 * Android implementation of Hawkins PIN Code input component
 *
 * @param onValueChange Callback with the digits-only value, limited to [length]
 * @param modifier Modifier to be applied to the PIN code field
 * @param length Number of PIN digits
 * @param value The current PIN value
 * @param size PIN size variant (Small or Standard)
 * @param validation Validation state
 * @param label Optional label text
 * @param enabled Whether digits use the enabled text color and the validation message is shown
 * @param onDone Callback when Done is pressed
 * @param code Hawkins Input PIN Code tokens
 */
@Composable
fun HawkinsInputPinCode(
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    length: Int = 4,
    value: String = "",
    size: HawkinsInputPinCodeSize = HawkinsInputPinCodeSize.Standard,
    validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Default,
    label: String? = null,
    enabled: Boolean = true,
    onDone: (() -> Unit)? = null,
    code: HawkinsTheme.InputPinCode = HawkinsComponentTokens.inputPinCode(),
) {
    // Forces left-to-right layout so the first digit is always in the leftmost box, even under a
    // right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {

        // Written by onFocusChanged on the field and read by every DigitDecoration, so the cursor
        // appears only while the hidden field has focus.
        val isFocused = remember { mutableStateOf(false) }

        // Seeded from `value` on first composition; a later change of `value` to text other than
        // the field's own replaces the text and moves the selection to the end.
        var textFieldValue by remember {
            mutableStateOf(
                TextFieldValue(
                    text = value,
                    selection = TextRange(value.length)
                )
            )
        }
        // Holds the previous value so that resync happens only when the caller actually changes
        // it; if the caller keeps value fixed while the field holds other text, the field keeps
        // its own text and the boxes still draw from value.
        var lastValue by remember { mutableStateOf(value) }
        // Example: the user types "12", the callback reports "12" and the caller passes "12" back;
        // lastValue moves from "1" to "12" and the text already matches, so the user's selection
        // is kept.
        if (value != lastValue) {
            lastValue = value
            if (value != textFieldValue.text) {
                textFieldValue = TextFieldValue(text = value, selection = TextRange(value.length))
            }
        }

        Column(
            modifier = modifier.applyHawkinsDefaults(),
            verticalArrangement = Arrangement.spacedBy(code.dimensions.spacing),
            horizontalAlignment = Alignment.Start,
        ) {

            // The incoming text is filtered before it is stored, e.g. with length 4 "1a2b3"
            // becomes "123" and a paste of "123456" becomes "1234". onValueChange is called on
            // every edit, including ones that leave the filtered text unchanged, so it can report
            // the same string twice.
            BasicTextField(
                value = textFieldValue,
                onValueChange = {
                    // Only allow numeric input and limit to length
                    val filtered = it.text.filter { char -> char.isDigit() }.take(length)

                    textFieldValue = it.copy(text = filtered)

                    onValueChange(textFieldValue.text)
                },
                modifier = Modifier
                    .onFocusChanged { focusState ->
                        isFocused.value = focusState.isFocused
                    }
                    .align(Alignment.CenterHorizontally)
                    .semantics {
                        // Marks the field as a password for autofill, matching the NumberPassword
                        // keyboard below.
                        contentType = ContentType.Password
                    },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        onDone?.invoke()
                    }
                ),
            ) { innerTextField ->
                // The real text field is kept out of sight; the digit boxes are drawn instead
                Box(modifier = Modifier.size(0.dp)) {
                    // The inner field is still composed inside the zero-size box so it keeps focus
                    // and keeps receiving keyboard input.
                    innerTextField()
                }

                // Row for each of the boxes
                Row(horizontalArrangement = Arrangement.End) {
                    // filled is true only when value has exactly length digits, e.g. with length 4
                    // and value "123", boxes 0 to 2 show digits, box 3 is empty and filled is
                    // false.
                    for (i in 0 until length) {
                        DigitDecoration(
                            index = i,
                            value = value,
                            validation = validation,
                            isDrawn = enabled,
                            size = size,
                            focused = isFocused.value,
                            filled = value.length == length,
                            code = code,
                        )

                        // Spacers go only between boxes, so length 4 gives three gaps.
                        if (i < length - 1) {
                            Spacer(modifier = Modifier.width(code.dimensions.digitSpacing))
                        }
                    }
                }
            }

            // The column appears when a label exists, or when enabled with a non-blank message;
            // with a label present it is entered even when disabled.
            if ((enabled && !validation.message.isBlank()) || label != null) {
                Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    label?.let {
                        HawkinsTextNonTruncating(
                            text = it,
                            color = code.colors.label,
                            style = code.typography.message,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            textAlign = TextAlign.Center,
                        )
                    }

                    // Checked again inside because the column can be entered for the label alone.
                    if (!validation.message.isBlank()) {
                        val textModifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .testTag("PinEntryValidationMessage")
                        val text = validation.message
                        // Default and any other validation fall to transparent, so the message
                        // still takes up space but is not visible.
                        val textColor = when (validation) {
                            is HawkinsInputPinCodeValidation.Error -> code.colors.messageError
                            is HawkinsInputPinCodeValidation.Success -> code.colors.messageSuccess
                            is HawkinsInputPinCodeValidation.Warning -> code.colors.messageWarning
                            else -> HawkinsColorToken.Transparent.toColor()
                        }

                        HawkinsTextNonTruncating(
                            text = text,
                            color = textColor,
                            style = code.typography.message,
                            modifier = textModifier,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one digit box: its border color comes from the validation state and whether the cursor is
 * in this box, while its padding and font come from the size variant. The digit text is drawn
 * inside Cursor.
 */
@Composable
private fun DigitDecoration(
    index: Int,
    value: String,
    validation: HawkinsInputPinCodeValidation,
    isDrawn: Boolean,
    size: HawkinsInputPinCodeSize,
    focused: Boolean,
    filled: Boolean,
    code: HawkinsTheme.InputPinCode,
    modifier: Modifier = Modifier,
) {

    // Error, Success and Warning use the same color for both borders, so only Default highlights
    // the box holding the cursor.
    val (borderColor, activeBorderColor) = when (validation) {
        is HawkinsInputPinCodeValidation.Default -> code.colors.border to code.colors.borderActive
        is HawkinsInputPinCodeValidation.Error -> code.colors.borderError to code.colors.borderError
        is HawkinsInputPinCodeValidation.Success -> code.colors.borderSuccess to code.colors.borderSuccess
        is HawkinsInputPinCodeValidation.Warning -> code.colors.borderWarning to code.colors.borderWarning
        else -> code.colors.border to code.colors.borderActive
    }

    // The cursor sits in the next empty box, or in the last box once all digits are entered
    val showCursor = ((value.length == index) || (filled && value.length - 1 == index)) && focused

    // The when has no else branch, so it lists every size case.
    val (horizontalPadding, verticalPadding, fontStyle) = when (size) {
        HawkinsInputPinCodeSize.Small -> Triple(
            first = code.dimensions.smallPaddingHorizontal,
            second = code.dimensions.smallPaddingVertical,
            third = code.typography.digitSmall,
        )

        HawkinsInputPinCodeSize.Standard -> Triple(
            first = code.dimensions.standardPaddingHorizontal,
            second = code.dimensions.standardPaddingVertical,
            third = code.typography.digitStandard,
        )
    }

    // The cursor box gets the active border, e.g. with length 4, value "12" and focus, box 2 is
    // highlighted; with "1234", box 3. IntrinsicSize.Max sizes the box to its widest child, the
    // placeholder "0", so empty and filled boxes have the same width.
    val boxModifier = modifier
        .border(
            code.dimensions.borderWidth,
            if (showCursor) activeBorderColor else borderColor,
            RoundedCornerShape(code.dimensions.cornerRadius),
        )
        .width(IntrinsicSize.Max)
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)

    Box(modifier = boxModifier) {
        val density = LocalDensity.current
        // Starts at the font size in pixels and is replaced by the measured text height after each
        // layout. The remember has no key, so a new size variant keeps the old height until the
        // text is laid out again.
        val cursorHeight = remember { mutableFloatStateOf(with(density) { fontStyle.fontSize.toPx() }) }

        // atEnd is true when this box holds the last entered digit; it only matters once all
        // digits are in, e.g. value "1234" at index 3 draws the cursor after the digit, while an
        // empty box gets a centered cursor.
        Cursor(
            atEnd = value.length == index + 1,
            color = code.colors.text,
            visible = showCursor,
            height = cursorHeight.floatValue,
            style = fontStyle,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
        ) {
            // Text for the current digit
            val digit = if (index >= value.length) "" else value[index].toString()
            // Selects the digit color from isDrawn, which receives the enabled flag; the
            // validation state does not affect it.
            val digitColor = if (isDrawn) { code.colors.text } else { code.colors.textDisabled }

            Text(
                text = digit,
                modifier = Modifier.align(Alignment.Center),
                color = digitColor,
                onTextLayout = { result ->
                    cursorHeight.floatValue = result.size.height.toFloat()
                },
                style = fontStyle,
            )
        }
    }
}

/**
 * Stacks an invisible placeholder digit, the given content and, when visible, a vertical cursor
 * line. The line is centered in the box or placed just after the digit.
 */
@Composable
private fun Cursor(
    atEnd: Boolean,
    color: Color,
    visible: Boolean,
    height: Float,
    style: TextStyle,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Blinks: shown for the first half of each second, hidden for the second half
    val transition = rememberInfiniteTransition(label = "cursor")
    // The keyframes override the initial and target values: alpha stays 1 up to 499 ms, then jumps
    // to 0 and stays there until 999 ms, so the cursor blinks instead of fading.
    val cursorAlpha = transition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1000
                1f at 0
                1f at 499
                0f at 500
                0f at 999
            },
        ),
        label = "cursor color",
    )

    // Set from the laid-out width of the whole box, which wrapContentSize shrinks to its widest
    // child; the end-position cursor is placed from this width.
    val textWidth = remember { mutableIntStateOf(0) }

    val cursorModifier = modifier
        .wrapContentSize()
        .onGloballyPositioned { coordinates ->
            textWidth.intValue = coordinates.size.width
        }

    Box(modifier = cursorModifier) {
        // Invisible placeholder digit that gives the box its size
        Text(
            text = "0",
            modifier = Modifier
                .semantics { hideFromAccessibility() }
                .align(Alignment.Center),
            color = HawkinsColorToken.Transparent.toColor(),
            style = style,
        )

        content()

        // The blink animation runs in every box, but the line is drawn only where visible is true.
        if (visible) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .matchParentSize()
            ) {
                // Centers the line vertically, e.g. a box 60 px tall with height 40 gives top 10
                // and a line from 10 to 50.
                val top = (size.height - height) / 2f
                // At the end the line sits 1 dp past the measured box width, just right of the
                // digit; otherwise it is in the horizontal middle of the empty box.
                val x = if (atEnd) {
                    textWidth.intValue + 1.dp.toPx()
                } else {
                    size.width / 2f
                }

                // Draw a vertical line, centered vertically in the box
                drawLine(
                    color = color.copy(alpha = cursorAlpha.value),
                    start = Offset(x = x, y = top),
                    end = Offset(x = x, y = top + height),
                    strokeWidth = 1.dp.toPx()
                )
            }
        }
    }
}
