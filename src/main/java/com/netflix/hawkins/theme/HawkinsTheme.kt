package com.netflix.hawkins.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.compose.LocalColorMode
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme as TokenTheme

/** Gives [content] the Hawkins theme and colour mode that its tokens resolve in (Base and Dark unless told). */
@Composable
fun HawkinsTheme(
    theme: TokenTheme = TokenTheme.Base,
    colorMode: ColorMode = ColorMode.Dark,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalHawkinsTheme provides theme,
        LocalColorMode provides colorMode,
        content = content,
    )
}
