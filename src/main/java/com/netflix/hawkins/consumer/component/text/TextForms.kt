package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.textStyle
import com.netflix.hawkins.consumer.tokens.d.RegularBody
import com.netflix.hawkins.consumer.tokens.model.ColorToken

/** Text in a colour already resolved and a typography token (the error dialog's form). */
@Composable
fun HawkinsText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    typography: HawkinsToken.Typography = RegularBody,
    textAlign: TextAlign? = null,
) = HawkinsText(AnnotatedString(text), color, textStyle(typography, currentComposer, 0), modifier, textAlign)

/** Text in a typography token ([style]) and colour token (the badges' form of [HawkinsText]). */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    style: HawkinsToken.Typography = RegularBody,
    color: ColorToken = ForegroundColor,
) = HawkinsText(text, modifier, color, style)
