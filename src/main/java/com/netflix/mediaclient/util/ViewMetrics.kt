/*
 * Gives BaseBounds a second name and accessor functions for its padding and margin properties,
 * plus a factory on its companion that reads a view's spacing. Only the companion receiver is
 * used; the values come from the view's baseBounds extension, so the factory and view.baseBounds()
 * give the same result.
 */
package com.netflix.mediaclient.util

import android.view.View
import com.netflix.mediaclient.util.BaseBounds.Companion.baseBounds

/** The insets helper's name for a view's base padding and margins, before any window inset is added. */
typealias ViewMetrics = BaseBounds

fun BaseBounds.Companion.from(view: View): BaseBounds = view.baseBounds()

fun BaseBounds.leftPadding(): Int = paddingLeft

fun BaseBounds.topPadding(): Int = paddingTop

fun BaseBounds.rightPadding(): Int = paddingRight

fun BaseBounds.bottomPadding(): Int = paddingBottom

fun BaseBounds.leftMargin(): Int = marginLeft

fun BaseBounds.topMargin(): Int = marginTop

fun BaseBounds.rightMargin(): Int = marginRight

fun BaseBounds.bottomMargin(): Int = marginBottom

