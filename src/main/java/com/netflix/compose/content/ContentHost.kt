/*
 * Wraps a screen's content in the SDK theme, and the content receives the design tokens that the
 * theme resolves against.
 */
package com.netflix.compose.content

import androidx.compose.runtime.Composable
import com.netflix.design.theme.DesignTheme
import com.netflix.hawkins.consumer.tokens.ConsumerTokens

/** The themed frame of a screen's content: the SDK screens' [DesignTheme]. */
object ContentHost {
    @Composable
    fun putContent(content: @Composable (ConsumerTokens) -> Unit) = DesignTheme(content)
}
