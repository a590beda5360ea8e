/*
 * Draws text through Material3 Text, or through BasicText when auto-sizing. Every form adds
 * hawkinsAdoption to the modifier. The token forms resolve color with composeColor and style with
 * textStyle before drawing. The String form wraps its text and delegates. The resolved form takes
 * a ready Color and TextStyle, and takes the BasicText path only when autoSize is non-null.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.hawkins.consumer.tokens.compose.textStyle
import com.netflix.hawkins.consumer.tokens.d.RegularBody
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.internal.hawkinsAdoption

/**
 * Text in a Hawkins color and typography token, resolved for the current theme and color mode.
 * [style] is another name for [typography]; a caller passes one of them.
 */
@Composable
fun HawkinsText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: ColorToken = ForegroundColor,
    typography: HawkinsToken.Typography = RegularBody,
    style: HawkinsToken.Typography = typography,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
) {
    // Only style reaches textStyle; typography matters only as style's default. For example,
    // passing typography = RegularHeading alone renders RegularHeading, but adding style =
    // RegularCaption renders RegularCaption.
    Text(
        text = text,
        modifier = modifier.hawkinsAdoption(),
        color = composeColor(color),
        style = textStyle(style, currentComposer, 0),
        textAlign = textAlign,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
        softWrap = softWrap,
    )
}

/**
 * Wraps the string in an AnnotatedString with no spans and delegates. The arguments pass by
 * position, so their order must match the AnnotatedString form's parameter list.
 */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    color: ColorToken = ForegroundColor,
    typography: HawkinsToken.Typography = RegularBody,
    style: HawkinsToken.Typography = typography,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
) = HawkinsText(
    AnnotatedString(text), modifier, color, typography, style, textAlign, maxLines, minLines, overflow, softWrap,
)

/** Text in a color and style already resolved from tokens, as components pass them on. */
@Composable
fun HawkinsText(
    text: AnnotatedString,
    color: Color,
    style: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    autoSize: TextAutoSize? = null,
) {
    // A null textAlign becomes TextAlign.Unspecified, so the merge keeps the style's own
    // alignment. For example, a style with Center and textAlign null stays centered.
    if (autoSize != null) {
        // Material3's Text takes no autoSize; BasicText does, with the color and alignment in the style.
        BasicText(
            text = text,
            modifier = modifier.hawkinsAdoption(),
            style = style.merge(color = color, textAlign = textAlign ?: TextAlign.Unspecified),
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            autoSize = autoSize,
        )
        // The early return keeps Material Text from drawing the same text a second time.
        return
    }
    // Material Text takes color separately. If it is Color.Unspecified, Material3 falls back to
    // the style's color and then to LocalContentColor.
    Text(
        text = text,
        modifier = modifier.hawkinsAdoption(),
        color = color,
        style = style,
        textAlign = textAlign,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
        softWrap = softWrap,
    )
}

/** Text that is never cut short: no line limit and no ellipsis. */
@Composable
fun HawkinsTextNonTruncating(
    text: String,
    color: Color,
    style: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) = HawkinsText(AnnotatedString(text), color, style, modifier, textAlign)
