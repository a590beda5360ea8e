package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * Alternate layouts can be applied above a certain size threshold for height and width
 */
val max_threshold_for_alternate_layout = 600.dp

/**
 * Alternate layouts can be applied above a certain size threshold for width
 */
val max_threshold_for_alternate_bottom_sheet_layout = 440.dp

/**
 * Alternate layouts can be applied above a certain size threshold for width
 */
val max_threshold_for_alternate_dialog_layout = 440.dp

const val THRESHOLD_SCROLL_TO_COLLAPSED = 20

val width_narrowed_content = 500.dp

val width_narrowed_bottom_sheet_content = 560.dp

@Composable
fun BoxWithConstraintsScope.overWidthThreshold(): Boolean {
    // The comparison is strict, so a width of exactly 600dp keeps the default layout.
    return maxWidth > max_threshold_for_alternate_layout
}

@Composable
fun BoxWithConstraintsScope.overHeightThreshold(): Boolean {
    return maxHeight > max_threshold_for_alternate_layout
}

@Composable
fun BoxWithConstraintsScope.overBottomSheetWidthThreshold(): Boolean {
    // Bottom sheets and dialogs share the 440dp cutoff through separate constants.
    return maxWidth > max_threshold_for_alternate_bottom_sheet_layout
}

@Composable
fun BoxWithConstraintsScope.overDialogWidthThreshold(): Boolean {
    return maxWidth > max_threshold_for_alternate_dialog_layout
}

private val minDialogWidth = 200.dp
private val maxDialogWidth = 560.dp
private val dialogMargin = 32.dp

/**
 * Limits the width to at least [minDialogWidth] and at most [maxDialogWidth],
 * keeping a [dialogMargin] to the screen width on narrow screens.
 */
@Composable
fun Modifier.dialogWidth(): Modifier {
    // This is the whole screen's width, not the parent's constraints. On a 360dp screen the max is
    // min(560, 360 - 32) = 328dp. On a 1000dp screen it stays 560dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    return this.widthIn(
        min = minDialogWidth,
        max = maxDialogWidth.coerceAtMost(screenWidth.dp - dialogMargin)
    )
}
