package com.netflix.design.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.compose.LocalColorMode
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme as Theme

/**
 * The SDK screens' theme: the Hawkins theme and the dark color mode that the design tokens resolve
 * against, and a dark Material theme for the Material components; [content] gets the theme.
 */
@Composable
fun HawkinsTheme(theme: Theme = Theme.Base, content: @Composable (Theme) -> Unit) {
    CompositionLocalProvider(LocalHawkinsTheme provides theme, LocalColorMode provides ColorMode.Dark) {
        MaterialTheme(colorScheme = darkColorScheme()) {
            content(theme)
        }
    }
}
