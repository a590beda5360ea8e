package com.netflix.mediaclient.ui.compose.contrib.observability

import androidx.compose.runtime.X1_2
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.q_2

/**
 * Custom modifier node that observes layout bounds and reports visibility changes
 * to the developer-provided [onVisibilityChanged] callback.
 *
 * Inheriting [q_2] allows us to capture root relative object
 * bounds regardless of their local context.
 *
 * @param visibilityThreshold The minimum visible fraction required along each axis
 * @param isEnabled Predicate to enable or disable the detection logic.
 * @param onVisibilityChanged Callback triggered on visibility transitions (true for enter/visible)
 */
internal class WhenInViewNodeGlobal(
    var visibilityThreshold: Float,
    var isEnabled: () -> Boolean,
    var onVisibilityChanged: (Boolean) -> Unit,
) : Modifier.b_2(), q_2 {

    // Last reported visibility, kept as snapshot state inside the node; null until reported.
    var wasPreviouslyVisible: Boolean? by X1_2.i(null)

    override fun onDetach() {
        super.onDetach()

        // The state is cleared before the enabled check, so a re-attached node always reports
        // afresh. A hide is sent only when visible was reported and detection is still enabled.
        val wasVisible: Boolean = wasPreviouslyVisible == true
        if (wasVisible) wasPreviouslyVisible = null
        if (!isEnabled()) return
        else if (wasVisible) onVisibilityChanged(false)
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // While disabled the stored value is left untouched. After re-enabling, changes are judged
        // against the value stored before disabling.
        if (!isEnabled()) return

        // Detached coordinates have no bounds to check, so they count as not visible.
        val isVisible: Boolean = coordinates.f() && isVisibleByAxisPercent(
            coordinates = coordinates,
            rect = u_2.f(coordinates).U(
                sourceCoordinates = coordinates,
                clipBounds = true
            ),
            threshold = visibilityThreshold,
        )

        // Because the initial value is null, the first enabled pass always reports, including
        // false.
        if (isVisible != wasPreviouslyVisible) {
            wasPreviouslyVisible = isVisible
            onVisibilityChanged(isVisible)
        }
    }
}
