/*
 * Wraps the content in MaterialTheme with the default Material 3 dark scheme.
 */
package com.netflix.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/** The SDK's Compose screens' theme: Material 3 in its dark colours (the screens are dark). */
@Composable
fun NetflixAppTheme(content: @Composable () -> Unit) {
    // darkColorScheme is called with no overrides.
    MaterialTheme(colorScheme = darkColorScheme(), content = content)
}
