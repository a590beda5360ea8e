/*
 * Turns a ColorToken into a Compose Color: pick the theme's value map, else the base theme's, then
 * take the entry for the color mode. The composable overload reads theme and mode from composition
 * locals; the deprecated one takes the mode as an argument and always uses the base theme.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken

@Composable
fun composeColor(metrics: ColorToken): Color {
    val mode = LocalColorMode.current
    val theme = LocalHawkinsTheme.current
    // A theme without its own values falls back to the base theme's values.
    val values = if (metrics.colors[theme] == null) {
        metrics.colors[HawkinsTheme.Base]
            ?: throw IllegalArgumentException("Could not find base color values")
    } else {
        metrics.colors[theme]
    }
    // If the theme has its own map but no entry for this mode, this throws rather than trying the
    // base theme.
    return values?.get(
        mode
    )?.let { snapshot -> Color(snapshot.red, snapshot.green, snapshot.blue, snapshot.alpha) }
        ?: throw IllegalArgumentException("Could not find $mode color values")
}

@Deprecated(
    message = "Please use the `composeColor()` composable function. This non composable function will be removed as context params will be determined by the context."
)
fun composeColor(
    metrics: ColorToken,
    mode: ColorMode
): Color =
    metrics.colors[HawkinsTheme.Base]?.get(
        mode
    )?.let {
        Color(
            it.red,
            it.green,
            it.blue,
            it.alpha
        )
    } ?: throw IllegalArgumentException("Could not find $mode color values")

/** Resolves this token for the current theme and color mode, as [composeColor] does. */
@Composable
fun ColorToken.toColor(): Color = composeColor(this)
