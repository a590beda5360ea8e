package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.hawkins.consumer.tokens.compose.textStyle
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography
import com.netflix.hawkins.internal.hawkinsAdoption
import androidx.compose.material3.Text as MaterialText

/** The typography token that text takes when its caller names none. */
val LocalHawkinsTypography = staticCompositionLocalOf<HawkinsToken.Typography> { DefaultTypography }

/** Text ([content]) in a colour already resolved and a typography token ([type]): the menu's section titles' form. */
@Composable
fun Text(
    content: String,
    color: Color,
    modifier: Modifier = Modifier,
    type: HawkinsToken.Typography = DefaultTypography,
) = HawkinsText(AnnotatedString(content), color, textStyle(type, currentComposer, 0), modifier)

/** Text in a colour already resolved and a typography token ([style]), with its line settings. */
@Composable
fun Text(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: HawkinsToken.Typography = DefaultTypography,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    lineHeight: TextUnit = TextUnit.Unspecified,
) = HawkinsText(
    AnnotatedString(text),
    color,
    textStyle(style, currentComposer, 0).merge(TextStyle(lineHeight = lineHeight)),
    modifier,
    textAlign = textAlign,
    maxLines = maxLines,
    overflow = overflow,
    softWrap = softWrap,
)

/** Text in a colour already resolved and a typography token ([style]), with spacing, decoration and layout callback. */
@Composable
fun HawkinsText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: HawkinsToken.Typography,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MaterialText(
    text = text,
    modifier = modifier.hawkinsAdoption(),
    color = color,
    letterSpacing = letterSpacing,
    textDecoration = textDecoration,
    textAlign = textAlign,
    lineHeight = lineHeight,
    overflow = overflow,
    softWrap = softWrap,
    minLines = minLines,
    maxLines = maxLines,
    onTextLayout = onTextLayout,
    style = textStyle(style, currentComposer, 0),
)

/** Text in a colour token and typography token at a given font size ([fontSize]). */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier,
    color: ColorToken,
    typography: HawkinsToken.Typography = DefaultTypography,
    overflow: TextOverflow = TextOverflow.Clip,
    fontSize: TextUnit,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) = MaterialText(
    text = text,
    modifier = modifier.hawkinsAdoption(),
    color = composeColor(color),
    fontSize = fontSize,
    overflow = overflow,
    softWrap = softWrap,
    maxLines = maxLines,
    style = textStyle(typography, currentComposer, 0),
)

/** Text in a colour token and a typography token ([textStyle]): the sheet button's label form. */
@Composable
fun Text(
    text: String,
    color: ColorToken,
    textStyle: HawkinsToken.Typography,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) = HawkinsText(text, modifier, color, textStyle, maxLines = maxLines)
