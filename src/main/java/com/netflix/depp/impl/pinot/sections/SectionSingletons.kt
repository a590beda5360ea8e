package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambdas: a 6dp spacer for a lazy item and an empty content slot.
object SectionSingletons {
    /**
     * A single object-held lambda, so every use passes the same instance instead of building a new
     * one.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.size(6.dp))
    }

    /**
     * Empty slot shared the same way, for callers with no content of their own.
     */
    val emptyContent: @Composable () -> Unit = {}
}
