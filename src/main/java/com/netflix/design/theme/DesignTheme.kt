/*
 * Composes the theme in two layers: design tokens as a composition local, then a dark Material
 * color scheme.
 */
package com.netflix.design.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.netflix.hawkins.consumer.tokens.ConsumerTokens
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsTheme

/**
 * The SDK screens' theme: the base Hawkins theme on a dark Material scheme. [content] gets the
 * theme that its tokens resolve against.
 */
@Composable
fun DesignTheme(content: @Composable (ConsumerTokens) -> Unit) {
    val theme = HawkinsTheme.Base
    // The same base theme is both provided to descendants and passed to the content, so tokens
    // read either way agree.
    CompositionLocalProvider(LocalHawkinsTheme provides theme) {
        // Dark colors are used regardless of the system setting.
        MaterialTheme(colorScheme = darkColorScheme()) {
            content(theme)
        }
    }
}
