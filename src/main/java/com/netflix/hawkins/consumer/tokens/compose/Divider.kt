package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.c.Base1MetricsFirst
import com.netflix.hawkins.consumer.tokens.c.Base8MetricsFirst
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor
import com.netflix.hawkins.consumer.tokens.colors.GrayColor
import com.netflix.hawkins.consumer.tokens.d.RegularBody

/** The receiver of the component token sets, under the name that the components use. */
typealias HawkinsComponents = Components

/**
 * The divider's token set, from the foundational tokens: a grey line for high emphasis and a faint
 * one for low, one dp thick.
 */
@Composable
fun Components.divider(): HawkinsTheme.Divider = HawkinsTheme.Divider(
    HawkinsTheme.Divider.Colors(
        borderHigh = composeColor(GrayColor),
        borderLow = composeColor(SubtleForegroundColor),
        foreground = composeColor(ForegroundColor),
    ),
    HawkinsTheme.Divider.Dimensions(
        borderWidth = Base1MetricsFirst.composeDp(),
        spaceBetween = Base8MetricsFirst.composeDp(),
    ),
    HawkinsTheme.Divider.Typographies(textStyle(RegularBody, currentComposer, 0)),
)
