/*
 * Builds the WhenInViewNodeLocal behind whenInView with globalBounds false and keeps it in step
 * with new arguments; create makes the node once, and update copies the threshold, predicate and
 * callback onto it, so onPlaced always uses the latest values.
 */
package com.netflix.mediaclient.ui.compose.contrib.observability

import androidx.compose.ui.node.Q_2
import androidx.compose.ui.platform.InspectorInfo

internal data class WhenInViewModifierNodeLocal(
    val visibilityThreshold: Float,
    val isEnabled: () -> Boolean,
    val onVisibilityChanged: (Boolean) -> Unit,
): Q_2<WhenInViewNodeLocal>() {
    override fun create(): WhenInViewNodeLocal {
        return WhenInViewNodeLocal(visibilityThreshold, isEnabled, onVisibilityChanged)
    }

    /**
     * In the rare callback change case (bottom), resets the last visibility
     * state to allow a re-assessment.
     */
    override fun update(node: WhenInViewNodeLocal) {
        node.visibilityThreshold = visibilityThreshold
        node.isEnabled = isEnabled
        if (node.onVisibilityChanged != onVisibilityChanged) {
            // Setting null means the next onPlaced check differs and reports current visibility to
            // the new callback, even if unchanged.
            node.wasPreviouslyVisible = null
        }
        // Assigned after the comparison, which would otherwise always match.
        node.onVisibilityChanged = onVisibilityChanged
    }

    override fun InspectorInfo.inspectableProperties()  {
        d("whenInViewLocal")
        b().a("visibilityThreshold", visibilityThreshold)
    }
}
