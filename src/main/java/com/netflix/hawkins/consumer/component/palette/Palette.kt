package com.netflix.hawkins.consumer.component.palette

import com.netflix.hawkins.consumer.tokens.ColorMode

/** The palette that a theme draws its tokens from: the theme's colour mode. */
fun paletteFor(theme: ColorMode): ColorMode = theme
