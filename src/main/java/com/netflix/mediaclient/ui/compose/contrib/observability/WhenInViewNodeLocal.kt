package com.netflix.mediaclient.ui.compose.contrib.observability

import androidx.compose.runtime.X1_2
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.x_2

/**
 * Modifier node that reports visibility changes of its layout within the bounds
 * of its direct parent to the developer-provided [onVisibilityChanged] callback.
 */
internal class WhenInViewNodeLocal(
    var visibilityThreshold: Float,
    var isEnabled: () -> Boolean,
    var onVisibilityChanged: (Boolean) -> Unit,
) : Modifier.b_2(), x_2 {

    // Last reported visibility, kept as snapshot state inside the node; null until reported.
    var wasPreviouslyVisible: Boolean? by X1_2.i(null)

    /**
     * The node is not invalidated automatically when its element is updated.
     **/
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onDetach() {
        super.onDetach()

        // The state is cleared even when disabled, so re-attachment starts fresh. A hide is
        // reported only if visible was last reported and detection is enabled.
        val wasVisible: Boolean = wasPreviouslyVisible == true
        if (wasVisible) wasPreviouslyVisible = null
        if (!isEnabled()) return
        else if (wasVisible) onVisibilityChanged(false)
    }

    override fun onPlaced(coordinates: LayoutCoordinates) {
        // When disabled the stored value stays as it was, so later passes compare against it.
        if (!isEnabled()) return

        // A null parent skips clipping, so the layout counts as visible once its coordinates pass
        // the first check.
        val parentCoordinates = coordinates.O()

        val isVisible: Boolean = coordinates.f() && when {
            parentCoordinates == null -> true // No parent to clip against, so it counts as visible.
            else -> {
                val bounds: Rect = parentCoordinates.U(
                    sourceCoordinates = coordinates,
                    clipBounds = true
                )

                val (parentWidth: Int, parentHeight: Int) = parentCoordinates.d()

                // Clamp the bounds to the parent's area.
                val x1: Float = bounds.l().coerceAtLeast(0f).coerceAtMost(parentWidth.toFloat())

                val y1: Float = bounds.o().coerceAtLeast(0f).coerceAtMost(parentHeight.toFloat())

                val x2: Float = (bounds.m().coerceAtLeast(0f)).coerceAtMost(parentWidth.toFloat())

                val y2: Float = (bounds.i().coerceAtLeast(0f)).coerceAtMost(parentHeight.toFloat())

                isVisibleByAxisPercent(
                    coordinates = coordinates,
                    rect = Rect(
                        left = x1,
                        top = y1,
                        right = x2,
                        bottom = y2
                    ),
                    threshold = visibilityThreshold,
                )
            }
        }

        // The initial null makes the first enabled placement always report, whether true or false.
        if (isVisible != wasPreviouslyVisible) {
            wasPreviouslyVisible = isVisible
            onVisibilityChanged(isVisible)
        }
    }
}
