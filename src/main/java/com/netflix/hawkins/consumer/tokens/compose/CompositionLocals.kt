package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/** The theme that tokens resolve against; [HawkinsTheme.Base] unless a screen provides another. */
public val LocalHawkinsTheme = staticCompositionLocalOf { HawkinsTheme.Base }

/** The color mode that color tokens resolve against; [ColorMode.Dark] unless a screen provides another. */
public val LocalColorMode = staticCompositionLocalOf { ColorMode.Dark }
