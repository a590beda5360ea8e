/*
 * Maps Light to Light and Dark to Dark, since Theme and TokenTheme both alias the same ColorMode
 * type.
 */
package com.netflix.hawkins.consumer.component.theme

import com.netflix.hawkins.consumer.tokens.ColorMode as Theme
import com.netflix.hawkins.consumer.tokens.ColorMode as TokenTheme

fun themeMetrics(theme: Theme): TokenTheme =
    when (theme) {
        Theme.Light -> TokenTheme.Light
        Theme.Dark -> TokenTheme.Dark
    }
