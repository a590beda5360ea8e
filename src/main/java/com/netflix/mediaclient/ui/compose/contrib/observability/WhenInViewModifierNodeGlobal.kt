/*
 * Builds the WhenInViewNodeGlobal behind whenInView and keeps it in step with new arguments;
 * create makes the node once, and update copies the threshold, predicate and callback onto it, so
 * onGloballyPositioned always uses the latest values.
 */
package com.netflix.mediaclient.ui.compose.contrib.observability

import androidx.compose.ui.node.Q_2
import androidx.compose.ui.platform.InspectorInfo

internal data class WhenInViewModifierNodeGlobal(
    val visibilityThreshold: Float,
    val isEnabled: () -> Boolean,
    val onVisibilityChanged: (Boolean) -> Unit,
): Q_2<WhenInViewNodeGlobal>() {
    override fun create(): WhenInViewNodeGlobal {
        return WhenInViewNodeGlobal(visibilityThreshold, isEnabled, onVisibilityChanged)
    }

    /**
     * In the rare callback change case (bottom), resets the last visibility
     * state to allow a re-assessment.
     */
    override fun update(node: WhenInViewNodeGlobal) {
        node.visibilityThreshold = visibilityThreshold
        node.isEnabled = isEnabled
        // Setting null means the next onGloballyPositioned check differs and reports current
        // visibility to the new callback, even if unchanged.
        if (node.onVisibilityChanged != onVisibilityChanged) {
            node.wasPreviouslyVisible = null
        }
        // Assigned after the comparison, which would otherwise always match.
        node.onVisibilityChanged = onVisibilityChanged
    }

    override fun InspectorInfo.inspectableProperties()  {
        d("whenInViewGlobal")
        b().a("visibilityThreshold", visibilityThreshold)
    }
}
