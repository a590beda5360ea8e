package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken

/** The colour mode that the composition draws in (the SDK's screens are dark). */
val LocalTheme = staticCompositionLocalOf { ColorMode.Dark }

/** This token in the given colour mode (a palette), outside the composition's own mode. */
@Suppress("DEPRECATION")
fun ColorToken.toColor(mode: ColorMode): Color = composeColor(this, mode)
