package com.netflix.mediaclient.ui.compose.contrib.observability

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Tracks whether a composable is visible in the layout tree based on a configurable threshold
 * and invokes a callback when that visibility state changes.
 *
 * Internally, this function appends a custom modifier node that observes layout placement/positioning
 * callbacks and compares the composable's layout bounds (either locally, relative to its parent, or
 * globally, relative to the root layout) against its own size. The composable counts as visible when
 * the visible fraction of its width and the visible fraction of its height each reach the threshold.
 *
 * Useful for use in conjunction with user interaction monitoring to predict intent.
 * For instance:
 * - Detecting when a UI screen/page is displayed on-screen for view/impression tracking.
 * - Detecting when particular piece of UI is scrolled on-screen for view/impression tracking.
 *
 * ## Example
 * ```
 * // Fires callback when at least 60% of the composable's width and 60% of its height are visible
 * Modifier.whenInView(
 *     visibilityThreshold = 0.60f,
 *     isEnabled = { myBoolean },
 *     onVisibilityChanged = { isVisible -> myBoolean = isVisible }
 * )
 * ```
 *
 * @param visibilityThreshold Fraction (0.0–1.0) of the composable's width and of its height
 * that must be visible to be considered "visible" (both axes must reach it).
 * @param globalBounds Whether to compute bounds relative to the root layout (global) or
 * relative to the direct parent (local). Global bounds will assess a composables visibility
 * based on its position on-screen, while local bounds will assess a composables
 * visibility based on its visibility within its direct parent.
 * @param isEnabled Predicate to enable or disable the detection logic.
 * @param onVisibilityChanged Callback invoked with the new visibility whenever it changes.
 *                            Hiding events are *not* guaranteed to be dispatched once visible,
 *                            e.g. when the node is detached while [isEnabled] returns `false`.
 *
 * @return [Modifier] that appends the global or local visibility node element.
 */
public fun Modifier.whenInView(
    visibilityThreshold: Float = 0.5f,
    globalBounds: Boolean = true,
    isEnabled: () -> Boolean = { true },
    onVisibilityChanged: (Boolean) -> Unit,
): Modifier = this then when (globalBounds) {
        true -> WhenInViewModifierNodeGlobal(
            visibilityThreshold = visibilityThreshold,
            isEnabled = isEnabled,
            onVisibilityChanged = onVisibilityChanged,
        )

        else -> WhenInViewModifierNodeLocal(
            visibilityThreshold = visibilityThreshold,
            isEnabled = isEnabled,
            onVisibilityChanged = onVisibilityChanged,
        )
    }

/**
 * Whether the visible [rect] covers at least [threshold] of the width and of the height of [coordinates].
 */
internal fun isVisibleByAxisPercent(
    coordinates: LayoutCoordinates,
    rect: Rect,
    threshold: Float,
): Boolean {
    // The Float width divided by the Int container size is float division, so 60 visible of 100
    // gives 0.6, which passes a 0.5 threshold.
    val visibleWidth = (rect.m() - rect.l())
    val visibleHeight = (rect.i() - rect.o())
    // A zero container size gives Infinity, or NaN when nothing is visible either. NaN fails the
    // comparison, so a 0-by-0 layout never counts as visible.
    val (containerWidth: Int, containerHeight: Int) = coordinates.d()

    // Both axes must reach the threshold. With 90% of the width but 40% of the height visible at
    // 0.5, the result is false.
    val isVisible: Boolean = visibleWidth / containerWidth >= threshold &&
            visibleHeight / containerHeight >= threshold

    return isVisible
}
