package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.compose.textStyle
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography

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
    textStyle(style, currentComposer, 0).copy(lineHeight = lineHeight),
    modifier,
    textAlign = textAlign,
    maxLines = maxLines,
    overflow = overflow,
    softWrap = softWrap,
)
