/*
 * Draws a PIN-code entry as a BasicTextField whose decoration shows one bordered box per digit
 * instead of the field's own text. HawkinsInputPinCode holds the TextFieldValue and focus flag,
 * strips non-digits, caps the text at pinLength and reports each change through onChangeText. It
 * also maps the validation variant to message and border colors. Each PinCodeDigitBox shows the
 * character at its index of the caller's value and works out whether it is the active box.
 * CursorBox wraps that character and draws a blinking vertical line over it.
 */
package com.netflix.hawkins.consumer.component.input

import android.text.TextUtils
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token.Color as TokenColor
import hawkinstext.HawkinsText
import theming.LocalTheme
import theming.resolveColor
import theming.resolveTextStyle
import typography.TypographyToken

@Composable
fun CursorBox(
    cursorAfterContent: Boolean,
    color: TokenColor,
    showCursor: Boolean,
    cursorHeight: Float,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    content: @Composable () -> Unit,
) {
    // One infinite transition per CursorBox drives the blink, so each visible cursor animates on
    // its own clock.
    val infiniteTransition = rememberInfiniteTransition(label = "cursor")
    val cursorColor = resolveColor(theme, color)
    val animatedAlpha = infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            keyframes {
                // The keyframes hold alpha at 1 from 0 to 499 ms, jump to 0 at 500 ms and hold
                // until 999 ms. The result is a hard on/off blink once per second rather than a
                // fade.
                durationMillis = 1000
                1f at 0
                1f at 499
                0f at 500
                0f at 999
            },
        ),
        label = "cursor color",
    )
    // Width in pixels, recorded after layout by onGloballyPositioned. It is 0 until the first
    // layout pass, so on the first frame an after-content cursor sits at just 1dp.
    var boxWidth by remember { mutableIntStateOf(0) }

    Box(
        modifier = modifier
            .wrapContentWidth()
            .onGloballyPositioned { layoutCoordinates -> boxWidth = layoutCoordinates.size.width },
    ) {
        content()

        if (showCursor) {
            // matchParentSize lets the canvas overlay the content without adding to the box's
            // measured width, which wraps the content.
            Canvas(Modifier.fillMaxHeight().matchParentSize()) {
                // Centers the line vertically. For example, a 200px-tall canvas with a 100px
                // cursor gives a top of 50px and a bottom of 150px.
                val cursorTop = (size.height - cursorHeight) / 2f
                // Either right after the measured content or centered in the box
                val cursorX = if (cursorAfterContent) {
                    boxWidth + 1.dp.toPx()
                } else {
                    size.width / 2
                }

                // The animated alpha is read inside the draw block, so the line is redrawn as the
                // alpha changes.
                drawLine(
                    color = cursorColor.copy(alpha = animatedAlpha.value),
                    start = Offset(cursorX, cursorTop),
                    end = Offset(cursorX, cursorTop + cursorHeight),
                    strokeWidth = 1.dp.toPx(),
                )
            }
        }
    }
}

/**
 * With pinLength 4 and text "12", only box 2 is focused. With text "1234", no index equals length
 * 4, so the isLast clause keeps box 3 focused. All boxes are unfocused when the field itself lacks
 * focus.
 */
@Composable
fun PinCodeDigitBox(
    color: TokenColor,
    borderColor: TokenColor,
    borderColorFocused: TokenColor,
    index: Int,
    text: String,
    pinCodeSize: HawkinsInputPinCodeSize,
    hasFocus: Boolean,
    isLast: Boolean,
    theme: Theme = LocalTheme.current,
) {
    // The next empty box is focused; once the code is complete the last box stays focused
    val isFocused = (text.length == index || (isLast && text.length - 1 == index)) && hasFocus

    // Both sizes share a 72dp height and differ only in box width and typography.
    val (boxWidth, boxHeight, textStyle) = when (pinCodeSize) {
        HawkinsInputPinCodeSize.Standard -> Triple(40.dp, 72.dp, resolveTextStyle(TypographyToken.PinCodeStandard))
        HawkinsInputPinCodeSize.Large -> Triple(56.dp, 72.dp, resolveTextStyle(TypographyToken.PinCodeLarge))
    }

    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = if (isFocused) resolveColor(theme, borderColorFocused) else resolveColor(theme, borderColor),
                shape = RoundedCornerShape(4.dp),
            )
            .defaultMinSize(minWidth = boxWidth, minHeight = boxHeight)
            .width(boxWidth),
    ) {
        val density = LocalDensity.current
        // The cursor is as tall as the font size in pixels. It is computed once when the box first
        // composes and then kept by remember.
        val cursorHeight = remember { mutableFloatStateOf(with(density) { textStyle.fontSize.toPx() }) }

        // The after-content position applies only when this box holds the final typed character,
        // which for a focused box happens only in the last box of a full code. An empty focused
        // box gets a centered cursor.
        CursorBox(
            cursorAfterContent = text.length == index + 1,
            color = TokenColor.InputPinCodeText,
            showCursor = isFocused,
            cursorHeight = cursorHeight.floatValue,
            modifier = Modifier.align(Alignment.Center).fillMaxHeight(),
            theme = theme,
        ) {
            // Boxes past the end of the text get an empty string from getOrNull, so they render
            // blank rather than throwing.
            BasicText(
                text = text.getOrNull(index)?.toString().orEmpty(),
                style = textStyle.copy(color = resolveColor(theme, color)),
            )
        }
    }
}

@Composable
fun HawkinsInputPinCode(
    onChangeText: (String) -> Unit,
    modifier: Modifier = Modifier,
    pinLength: Int = 4,
    value: String = "",
    size: HawkinsInputPinCodeSize = HawkinsInputPinCodeSize.Standard,
    validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.None,
    label: String? = null,
    enabled: Boolean = true,
    onDone: (() -> Unit)? = null,
    theme: Theme = LocalTheme.current,
) {
    // Set from the text field's focus events and passed to every digit box to decide the
    // highlighted border and cursor.
    var hasFocus by remember { mutableStateOf(false) }

    // Under Error, Warning and Success the focused and unfocused borders share one color, so only
    // None changes the border on focus.
    val (messageColor, borderColor, borderColorFocused) = when (validation) {
        is HawkinsInputPinCodeValidation.None -> Triple(
            TokenColor.InputPinCodeMessage,
            TokenColor.InputPinCodeBorder,
            TokenColor.InputPinCodeBorderFocused,
        )
        is HawkinsInputPinCodeValidation.Error -> Triple(
            TokenColor.InputPinCodeMessageError,
            TokenColor.InputPinCodeBorderError,
            TokenColor.InputPinCodeBorderError,
        )
        is HawkinsInputPinCodeValidation.Warning -> Triple(
            TokenColor.InputPinCodeMessageWarning,
            TokenColor.InputPinCodeBorderWarning,
            TokenColor.InputPinCodeBorderWarning,
        )
        is HawkinsInputPinCodeValidation.Success -> Triple(
            TokenColor.InputPinCodeMessageSuccess,
            TokenColor.InputPinCodeBorderSuccess,
            TokenColor.InputPinCodeBorderSuccess,
        )
    }
    // Only the digit color reflects enabled; the borders follow validation alone.
    val textColor = if (enabled) TokenColor.InputPinCodeText else TokenColor.InputPinCodeTextDisabled

    // The selection starts collapsed at the end of the initial value, so new digits are appended.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }

    // Keeps the field in sync with the value supplied by the caller
    LaunchedEffect(textFieldValue.text, value) {
        // Runs whenever the field text or the caller's value changes. If the caller does not adopt
        // an edit and keeps passing the old value, the field is reset to it with the cursor at the
        // end.
        if (textFieldValue.text != value) {
            textFieldValue = TextFieldValue(value, TextRange(value.length))
        }
    }

    Column {
        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                val filteredValue = if (!TextUtils.isDigitsOnly(newValue.text)) {
                    // Drops every non-digit, then truncates. For example, "12a3" becomes "123",
                    // and with pinLength 4, pasting "9x87654" gives "9876".
                    newValue.copy(text = newValue.text.filter { it.isDigit() }.take(pinLength))
                } else {
                    // All-digit input is only truncated, so "123456" becomes "1234" when pinLength
                    // is 4.
                    newValue.copy(text = newValue.text.take(pinLength))
                }
                if (textFieldValue.text != filteredValue.text) {
                    // Updates run only when the text actually changes. Selection-only edits are
                    // ignored, and onChangeText never fires with an unchanged string.
                    textFieldValue = filteredValue
                    onChangeText(textFieldValue.text)
                }
            },
            modifier = modifier
                .onFocusChanged { hasFocus = it.isFocused }
                .align(Alignment.CenterHorizontally),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
            decorationBox = {
                Row {
                    // The decoration never invokes the inner text field, so the typed text appears
                    // only through these boxes. The boxes read value, not textFieldValue, so a
                    // digit shows once the caller passes it back.
                    repeat(pinLength) { index ->
                        PinCodeDigitBox(
                            color = textColor,
                            borderColor = borderColor,
                            borderColorFocused = borderColorFocused,
                            index = index,
                            text = value,
                            pinCodeSize = size,
                            hasFocus = hasFocus,
                            isLast = index == pinLength - 1,
                            theme = theme,
                        )
                    }
                }
            },
        )

        // && binds tighter than ||, so this block appears when a label is given, or when the field
        // is enabled and the message is not blank.
        if (enabled && validation.message.isNotBlank() || label != null) {
            Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                // The label sits above the validation message, both centered under the digit row.
                if (label != null) {
                    HawkinsText(
                        label,
                        Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally),
                        TokenColor.InputPinCodeLabel,
                        theme,
                        TypographyToken.PinCodeMessage,
                        textAlign = TextAlign.Center,
                    )
                }

                // Once the block is shown, the message is always rendered, even when it is blank
                // or the field is disabled, as happens when only a label triggered the block.
                HawkinsText(
                    validation.message,
                    Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally),
                    messageColor,
                    theme,
                    TypographyToken.PinCodeMessage,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
