/*
 * Adapts two base-spacing shapes to the package-level applyInsets, which takes its base bounds as
 * BaseBounds. InsetsUtils takes a ViewSpacing provider and LayoutPaddingHelper a LayoutPaddings
 * provider; each wraps that provider in a lambda that converts its result with toBaseBounds and
 * forwards the side flags unchanged. Both data classes hold padding first and margins second, each
 * as top, bottom, left, right, the order in which their toBaseBounds pass them on.
 */
package com.netflix.mediaclient.util

import android.view.View

/** The screens' names for [applyInsets]: the same sides, in the same order, and the base bounds' provider. */
object InsetsUtils {
    /**
     * The provider is not called here; it runs only when applyInsets invokes the wrapping lambda.
     */
    fun applySystemWindowInsets(
        view: View,
        leftPadding: Boolean = false,
        rightPadding: Boolean = false,
        topPadding: Boolean = false,
        bottomPadding: Boolean = false,
        leftMargin: Boolean = false,
        rightMargin: Boolean = false,
        bottomMargin: Boolean = false,
        provider: () -> ViewSpacing,
    ) = com.netflix.mediaclient.util.applyInsets(view, leftPadding, rightPadding, topPadding, bottomPadding, leftMargin, rightMargin, bottomMargin, provider = { provider().toBaseBounds() })

}

/** The error screen's form of [applyInsets]: the base bounds come as [LayoutPaddings]. */
object LayoutPaddingHelper {
    /**
     * The full package name picks the top-level applyInsets; written bare, the call would resolve
     * to this member of the same name.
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
        provider: () -> LayoutPaddings,
    ) = com.netflix.mediaclient.util.applyInsets(view, leftPadding, rightPadding, topPadding, bottomPadding, leftMargin, rightMargin, bottomMargin, provider = { provider().toBaseBounds() })
}

/** A view's base padding and margins, as the error screen reads them. */
data class LayoutPaddings(
    val top: Int,
    val bottom: Int,
    val left: Int,
    val right: Int,
    val marginTop: Int,
    val marginBottom: Int,
    val marginLeft: Int,
    val marginRight: Int,
) {
    /**
     * Values pass positionally in the same order as ViewSpacing.toBaseBounds, padding top, bottom,
     * left, right and then margins; reordering fields here shifts values without any compile
     * error.
     */
    fun toBaseBounds(): BaseBounds = BaseBounds(top, bottom, left, right, marginTop, marginBottom, marginLeft, marginRight)
}

/** A view's base padding and margins, as the achievements screen reads them. */
data class ViewSpacing(
    val paddingTop: Int,
    val paddingBottom: Int,
    val paddingLeft: Int,
    val paddingRight: Int,
    val layoutMarginTop: Int,
    val layoutMarginBottom: Int,
    val layoutMarginLeft: Int,
    val layoutMarginRight: Int,
) {
    /**
     * Example: ViewSpacing(8, 8, 16, 16, 0, 0, 0, 0) becomes BaseBounds(8, 8, 16, 16, 0, 0, 0, 0),
     * the same positions that LayoutPaddings uses.
     */
    fun toBaseBounds(): BaseBounds =
        BaseBounds(paddingTop, paddingBottom, paddingLeft, paddingRight, layoutMarginTop, layoutMarginBottom, layoutMarginLeft, layoutMarginRight)
}
