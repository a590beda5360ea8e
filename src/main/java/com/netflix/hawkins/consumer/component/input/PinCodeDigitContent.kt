/*
 * Renders one pin digit as an object that can be used as a composable lambda. invoke picks the
 * character at index and centers it in the enclosing box. On every text layout it writes the
 * measured height in pixels into the MutableIntState given to the constructor.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import colors.hawkinsColor
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

/**
 * Draws the digit at [index] of the pin code and records the measured text height.
 */
internal class PinCodeDigitContent(
    private val index: Int,
    private val text: String,
    private val boxScope: BoxScope,
    private val color: Token.Color,
    private val theme: Theme,
    private val textStyle: TextStyle,
    private val textHeightPixel: MutableIntState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Positions past the typed text show an empty string, so with text "12" the digit at index
        // 2 renders blank rather than throwing.
        val currentText = if (index >= text.length) "" else text[index].toString()
        // align is a BoxScope member, so it needs the box scope as its receiver.
        val modifierWithPadding = with(boxScope) {
            Modifier.align(Alignment.Center)
        }

        Text(
            modifier = modifierWithPadding,
            text = currentText,
            style = textStyle,
            color = hawkinsColor(theme, color),
            onTextLayout = { setTextHeight(textHeightPixel, it) },
        )
    }

    private fun setTextHeight(textHeightPixel: MutableIntState, textLayoutResult: TextLayoutResult) {
        textHeightPixel.intValue = textLayoutResult.size.height
    }
}
