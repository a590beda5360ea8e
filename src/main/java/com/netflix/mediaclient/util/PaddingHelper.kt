/*
 * Compose helpers that convert dp to pixels with the current density and add extra top padding to
 * existing PaddingValues.
 */
package com.netflix.mediaclient.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object PaddingHelper {
    @JvmStatic
    @Composable
    fun Float.dpToPx() = with(LocalDensity.current) { this@dpToPx.dp.toPx() }

    @JvmStatic
    @Composable
    fun PaddingValues.addPadding(top: Dp): PaddingValues {
        val layoutDirection = LocalLayoutDirection.current
        // Start and end are resolved for the current layout direction, and only top grows, so 8.dp
        // of top plus 16.dp becomes 24.dp.
        return PaddingValues(
            start = calculateStartPadding(layoutDirection) + 0.0f.dp,
            top = calculateTopPadding() + top,
            end = calculateEndPadding(layoutDirection) + 0.0f.dp,
            bottom = calculateBottomPadding() + 0.0f.dp
        )
    }
}

/**
 * The size in pixels of [dp] on the current screen.
 */
@Composable
fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }
