/*
 * Pads or offsets a view by its window insets on chosen sides. applyInsets captures base metrics
 * once, installs a listener that calls applyInsetsTo and requests a pass. Each pass adds insets to
 * the stored base rather than to current values, so repeated passes do not accumulate.
 */
package com.netflix.mediaclient.util

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.netflix.nfgsdk.R as NfgsdkResources

/**
 * Adds the window insets of the types in [typeMask] to the view's base padding and margins,
 * on the selected sides only. The base values come from [provider], which by default caches
 * them in a view tag.
 */
fun applyInsets(
    view: View,
    leftPadding: Boolean = false,
    rightPadding: Boolean = false,
    topPadding: Boolean = false,
    bottomPadding: Boolean = false,
    leftMargin: Boolean = false,
    rightMargin: Boolean = false,
    bottomMargin: Boolean = false,
    typeMask: Int = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
    provider: () -> ViewMetrics = {
        view.getTag(NfgsdkResources.id.andsdk_base_bounds_view_tag) as? ViewMetrics
            ?: ViewMetrics.from(view).also { view.setTag(NfgsdkResources.id.andsdk_base_bounds_view_tag, it) }
    }
) {
    // Read once at setup; the default provider caches in a view tag, so calling applyInsets again
    // on the same view reuses the first base instead of already-inset values.
    var viewMetrics = provider()
    // Replaces any earlier listener on this view; topMargin is always passed as false, so the top
    // margin stays at its base.
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
        applyInsetsTo(
            typeMask,
            leftPadding,
            rightPadding,
            topPadding,
            bottomPadding,
            viewMetrics,
            leftMargin,
            rightMargin,
            topMargin = false,
            bottomMargin,
            v,
            windowInsets
        )
    }
    view.requestApplyInsets()
}

private fun applyInsetsTo(
    typeMask: Int,
    leftPadding: Boolean,
    rightPadding: Boolean,
    topPadding: Boolean,
    bottomPadding: Boolean,
    viewMetrics: ViewMetrics,
    leftMargin: Boolean,
    rightMargin: Boolean,
    topMargin: Boolean,
    bottomMargin: Boolean,
    v: View,
    windowInsets: WindowInsetsCompat
): WindowInsetsCompat {
    val systemBarsInsets = windowInsets.getInsets(typeMask)

    if (leftPadding || rightPadding || topPadding || bottomPadding) {
        // In RTL the left and right flags swap sides, so leftPadding alone in RTL adds
        // insets.right to the right padding.
        val isLTR = v.layoutDirection == View.LAYOUT_DIRECTION_LTR
        val leftPaddingRtl = if (isLTR) leftPadding else rightPadding
        val rightPaddingRtl = if (isLTR) rightPadding else leftPadding

        // Every side is reset from the base, and selected sides add their inset, so a shrinking
        // inset shrinks the padding too.
        v.setPadding(
            viewMetrics.leftPadding() + if (leftPaddingRtl) systemBarsInsets.left else 0,
            viewMetrics.topPadding() + if (topPadding) systemBarsInsets.top else 0,
            viewMetrics.rightPadding() + if (rightPaddingRtl) systemBarsInsets.right else 0,
            viewMetrics.bottomPadding() + if (bottomPadding) systemBarsInsets.bottom else 0
        )
    }

    if (leftMargin || rightMargin || topMargin || bottomMargin) {
        // This cast throws if the view's layout params are not MarginLayoutParams; it is reached
        // only when a margin flag is set.
        val lp = v.layoutParams as ViewGroup.MarginLayoutParams
        val isLTR = v.layoutDirection == View.LAYOUT_DIRECTION_LTR
        val leftMarginRtl = if (isLTR) leftMargin else rightMargin
        val rightMarginRtl = if (isLTR) rightMargin else leftMargin

        lp.topMargin = viewMetrics.topMargin() + if (topMargin) systemBarsInsets.top else 0
        lp.bottomMargin = viewMetrics.bottomMargin() + if (bottomMargin) systemBarsInsets.bottom else 0
        lp.leftMargin = viewMetrics.leftMargin() + if (leftMarginRtl) systemBarsInsets.left else 0
        lp.rightMargin = viewMetrics.rightMargin() + if (rightMarginRtl) systemBarsInsets.right else 0
        v.layoutParams = lp
    }

    // The insets are returned unconsumed, so child views still receive them.
    return windowInsets
}

/**
 * Alpha 128 of 255 makes this dark grey about half opaque.
 */
val scrimColor = Color.argb(128, 27, 27, 27)
