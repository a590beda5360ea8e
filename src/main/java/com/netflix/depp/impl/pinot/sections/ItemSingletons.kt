package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable

// Empty content slot handed to the section container by single-item sections.
object ItemSingletons {
    /**
     * One shared empty lambda, so each call passes the same object.
     */
    val emptySlot: @Composable () -> Unit = {}
}
