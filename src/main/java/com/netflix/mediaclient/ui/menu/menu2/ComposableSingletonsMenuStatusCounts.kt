/*
 * Holds a TokenScope composable lambda that renders MenuStatusCounts with the fixed argument 2 and
 * a plain Modifier.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.TokenScope

internal val menuStatusCountsContent: @Composable TokenScope.() -> Unit = {
    MenuStatusCounts(2, Modifier)
}
