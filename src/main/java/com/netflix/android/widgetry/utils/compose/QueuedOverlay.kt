/*
 * Holds a queued overlay's content and the callback used once it is shown.
 */
package com.netflix.android.widgetry.utils.compose

import androidx.compose.runtime.Composable

internal class QueuedOverlay(
    val content: @Composable () -> Unit,
    val onDispose: () -> Unit
)
