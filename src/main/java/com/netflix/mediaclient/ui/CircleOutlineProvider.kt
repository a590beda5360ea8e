/*
 * Gives a view an oval outline that fits its padded content area.
 */
package com.netflix.mediaclient.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outlines a view as the circle (oval) inside its padding; View.setCircleOutline in OutlineHelper.kt
 * caches one and clips to it.
 */
class CircleOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Uses the measured size: 100×80 with padding 10 on every side gives the oval 10,10,90,70,
        // which is a circle only when the content area is square.
        outline.setOval(
            view.paddingLeft,
            view.paddingTop,
            view.measuredWidth - view.paddingRight,
            view.measuredHeight - view.paddingBottom
        )
    }
}
