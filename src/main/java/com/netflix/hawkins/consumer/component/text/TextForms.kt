package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.d.RegularBody
import com.netflix.hawkins.consumer.tokens.model.ColorToken

/** Text in a typography token ([style]) and colour token (the badges' form of [HawkinsText]). */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    style: HawkinsToken.Typography = RegularBody,
    color: ColorToken = ForegroundColor,
) = HawkinsText(text, modifier, color, style)
