/*
 * Passes the content to HawkinsTheme, which hands its token theme on to the content.
 */
package com.netflix.ui.theme

import androidx.compose.runtime.Composable
import com.netflix.design.theme.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme as Theme

/** The social list screens' name for the SDK screens' theme ([HawkinsTheme]). */
object SdkTheme {
    /**
     * The lambda receives the theme object that HawkinsTheme supplies.
     */
    @Composable
    fun Themed(content: @Composable (Theme) -> Unit) = HawkinsTheme(content = content)
}
