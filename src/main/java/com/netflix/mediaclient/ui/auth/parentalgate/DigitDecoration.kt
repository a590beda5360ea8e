/*
 * Draws one cell of a pin-code input: a rounded box whose border color follows the validation
 * state and whether the cell is active, with the digit at its index and a blinking cursor line.
 * DigitDecoration picks colors, padding and text style from the theme tokens and the size, then
 * passes the digit Text to CursorLine as content. CursorLine measures its own width and draws the
 * cursor either centered or just past the digit. The digit's laid-out height is written back into
 * remembered state, so the cursor height follows the measured text rather than the font size once
 * layout has run.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeSize
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.component.input.borderActive
import com.netflix.hawkins.consumer.component.input.cornerRadius
import com.netflix.hawkins.consumer.component.input.smallPaddingHorizontal
import com.netflix.hawkins.consumer.component.input.smallPaddingVertical
import com.netflix.hawkins.consumer.component.input.standardPaddingHorizontal
import com.netflix.hawkins.consumer.component.input.standardPaddingVertical
import com.netflix.hawkins.consumer.component.input.text
import com.netflix.hawkins.consumer.component.input.textDisabled
import com.netflix.hawkins.consumer.component.input.typography

/**
 * Wraps content in a box at least one placeholder digit wide and, only when showCursor is true,
 * draws a 1 dp vertical line of cursorHeight whose alpha blinks on a one-second cycle.
 */
@Composable
private fun CursorLine(
    cursorAfterText: Boolean,
    cursorColor: Color,
    showCursor: Boolean,
    cursorHeight: Float,
    style: TextStyle,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val transition = rememberInfiniteTransition(label = "cursor")

    // The keyframes, not a smooth 1-to-0 interpolation, decide the alpha, so the cursor is fully
    // shown or fully hidden.
    val alpha by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = cursorBlinkSpec(),
        label = "cursor color",
    )

    // Width of the box, used to place the cursor right after the digit
    val widthState = remember { mutableIntStateOf(0) }
    Box(
        modifier =
            modifier
                .wrapContentWidth()
                .onGloballyPositioned {
                    // Kept in state so the Canvas below can read the measured width of the box
                    // when it draws.
                    widthState.intValue = it.size.width
                },
    ) {
        // Placeholder digit that keeps the box at least one digit wide
        Text(
            text = "0",
            modifier = Modifier.semantics { hideFromAccessibility() }.align(Alignment.Center),
            color = Color.Transparent,
            style = style,
        )

        content()

        if (showCursor) {
            // matchParentSize gives the canvas the box's size without making the box any larger,
            // so the cursor coordinates use the box's own space.
            Canvas(modifier = Modifier.fillMaxHeight().matchParentSize()) {
                // Centers the line vertically: a 60 px tall canvas with a 40 px cursor gives top =
                // 10, so the line runs from 10 to 50.
                val top = (size.height - cursorHeight) / 2f
                val x =
                    if (cursorAfterText) {
                        widthState.intValue + 1.dp.toPx()
                    } else {
                        // With no digit before it the cursor sits in the middle; for example, a 20
                        // px wide box puts it at x = 10.
                        size.width / 2f
                    }
                drawLine(
                    color = cursorColor.copy(alpha = alpha),
                    start = Offset(x, top),
                    end = Offset(x, top + cursorHeight),
                    strokeWidth = 1.dp.toPx(),
                )
            }
        }
    }
}

/**
 * Holds alpha at 1 from 0 to 499 ms and at 0 from 500 to 999 ms, then restarts, so the jump at 500
 * ms makes a hard blink instead of a fade.
 */
private fun cursorBlinkSpec() =
    infiniteRepeatable<Float>(
        animation =
            keyframes {
                durationMillis = 1000
                1f at 0
                1f at 499
                0f at 500
                0f at 999
            },
        repeatMode = RepeatMode.Restart,
    )

/**
 * Renders the cell for position index of text; focused and complete decide whether this cell is
 * active.
 */
@Composable
fun DigitDecoration(
    index: Int,
    text: String,
    validation: HawkinsInputPinCodeValidation,
    enabled: Boolean,
    size: HawkinsInputPinCodeSize,
    focused: Boolean,
    complete: Boolean,
    code: HawkinsTheme.InputPinCode,
    modifier: Modifier = Modifier,
) {
    // Error, Success and Warning use one color for both the active and the inactive border, so
    // only the default state shows an active highlight; any other validation type falls back to
    // the default pair.
    val (borderColor, activeBorderColor) =
        when (validation) {
            is HawkinsInputPinCodeValidation.Default -> code.colors.border to code.colors.borderActive
            is HawkinsInputPinCodeValidation.Error -> code.colors.borderError to code.colors.borderError
            is HawkinsInputPinCodeValidation.Success -> code.colors.borderSuccess to code.colors.borderSuccess
            is HawkinsInputPinCodeValidation.Warning -> code.colors.borderWarning to code.colors.borderWarning
            else -> code.colors.border to code.colors.borderActive
        }

    // The cell that takes the next digit, or the last cell once the code is complete
    val isActive = (text.length == index || (complete && text.length - 1 == index)) && focused

    // The size chooses horizontal padding, vertical padding and text style together, all from the
    // pin-code dimension and typography tokens.
    val (paddingHorizontal, paddingVertical, style) =
        when (size) {
            HawkinsInputPinCodeSize.Small ->
                Triple(
                    code.dimensions.smallPaddingHorizontal,
                    code.dimensions.smallPaddingVertical,
                    code.typography.small,
                )

            HawkinsInputPinCodeSize.Standard ->
                Triple(
                    code.dimensions.standardPaddingHorizontal,
                    code.dimensions.standardPaddingVertical,
                    code.typography.standard,
                )
        }

    // IntrinsicSize.Max bounds the height to the content's intrinsic height, which gives the inner
    // fillMaxHeight modifiers a finite height to fill.
    Box(
        modifier =
            modifier
                .border(
                    code.dimensions.borderWidth,
                    if (isActive) activeBorderColor else borderColor,
                    RoundedCornerShape(code.dimensions.cornerRadius),
                ).height(IntrinsicSize.Max)
                .padding(horizontal = paddingHorizontal, vertical = paddingVertical),
    ) {
        // Density is read here because the remember initializer below needs it to convert the
        // style's font size to pixels.
        val density = LocalDensity.current
        // Starts at the font size and then follows the measured digit height
        val textHeight = remember { mutableFloatStateOf(with(density) { style.fontSize.toPx() }) }

        // cursorAfterText is true only in the cell that holds the last entered digit. Because the
        // cursor shows only in the active cell, this happens once the code is complete: with 4
        // cells, text "1234", complete and focused, cell 3 is active and its cursor follows the
        // digit. In an empty active cell (text.length == index) the cursor is centered.
        CursorLine(
            cursorAfterText = text.length == index + 1,
            cursorColor = code.colors.text,
            showCursor = isActive,
            cursorHeight = textHeight.floatValue,
            style = style,
            modifier = Modifier.align(Alignment.Center).fillMaxHeight(),
        ) {
            // Cells at or past text.length show an empty string, so the transparent placeholder
            // alone sets their width; for example, text "12" leaves cells 2 and 3 blank.
            val digit = if (index >= text.length) "" else text[index].toString()
            // onTextLayout stores the measured height in textHeight, which changes the
            // cursorHeight passed to CursorLine.
            Text(
                text = digit,
                modifier = Modifier.align(Alignment.Center),
                color = if (enabled) code.colors.text else code.colors.textDisabled,
                onTextLayout = { textHeight.floatValue = it.size.height.toFloat() },
                style = style,
            )
        }
    }
}
