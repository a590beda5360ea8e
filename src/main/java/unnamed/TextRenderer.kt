/*
 * Holds a fixed set of text styling values and, when invoked as a composable, draws them through
 * ColoredText with the default Modifier. Only the layout callback varies between calls, so one
 * instance can render the same styled text for several callers.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign

import p2.k_2

import text.ColoredText

import app.typography.TypographyStyle

class TextRenderer(
    val text: String,
    val color: Long,
    val textStyle: TypographyStyle,
    val backgroundColor: Long,
    val fontWeight: k_2,
    val textAlign: TextAlign?,
    val letterSpacing: Long,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int
        ) {
    @Composable
    operator fun invoke(
        localOnTextLayout: (TextLayoutResult) -> Unit
    ) {
        // Arguments are positional, so their order must match ColoredText's parameter list; the
        // caller's layout callback goes last.
        ColoredText(
            text,
            color,
            Modifier,
            textStyle,
            backgroundColor,
            fontWeight,
            textAlign,
            letterSpacing,
            overflow,
            softWrap,
            maxLines,
            minLines,
            localOnTextLayout,

        )
    }

}
