package com.netflix.mediaclient.util

import android.view.View

/** The screens' names for [applyInsets]: the same sides, in the same order, and the base bounds' provider. */
object InsetsUtils {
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
    ) = com.netflix.mediaclient.util.applyInsets(view, leftPadding, rightPadding, topPadding, bottomPadding, leftMargin, rightMargin, bottomMargin, provider = provider)

    fun applyInsets(
        view: View,
        leftPadding: Boolean = false,
        rightPadding: Boolean = false,
        topPadding: Boolean = false,
        bottomPadding: Boolean = false,
        leftMargin: Boolean = false,
        rightMargin: Boolean = false,
        bottomMargin: Boolean = false,
        provider: () -> ViewSpacing,
    ) = applySystemWindowInsets(view, leftPadding, rightPadding, topPadding, bottomPadding, leftMargin, rightMargin, bottomMargin, provider)
}

/** The error screen's name for [InsetsUtils]. */
typealias LayoutPaddingHelper = InsetsUtils
