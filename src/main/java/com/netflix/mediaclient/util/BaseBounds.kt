/*
 * Holds a view's four paddings and four margins as one comparable value, read in a single call by
 * the view extension below.
 */
package com.netflix.mediaclient.util

import android.view.View
import android.view.ViewGroup

data class BaseBounds(
    val paddingTop: Int,
    val paddingBottom: Int,
    val paddingLeft: Int,
    val paddingRight: Int,
    val marginTop: Int,
    val marginBottom: Int,
    val marginLeft: Int,
    val marginRight: Int
) {
    companion object {
        /**
         * Margins come from the layout params only when they are MarginLayoutParams; null or any
         * other params give 0 for all four margins.
         */
        fun View.baseBounds() = BaseBounds(
            paddingTop = paddingTop,
            paddingBottom = paddingBottom,
            paddingLeft = paddingLeft,
            paddingRight = paddingRight,
            marginTop = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            marginBottom = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
            marginLeft = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            marginRight = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        )
    }
}
