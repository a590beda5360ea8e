/*
 * Width is computed from the current display metrics and applied to the dialog window; height
 * always wraps its content.
 */
package com.netflix.mediaclient.ui.widget

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Base of the SDK's dialog screens: a DialogFragment whose window can be sized as a share of the
 * screen width.
 */
open class NetflixDialogFragment : DialogFragment() {

    /**
     * Sets the dialog's width to [percentage] of the screen width, and to at most [maxWidthDp]
     * when that is above zero.
     */
    fun setWidthPercent(percentage: Int, maxWidthDp: Int = 0) {
        setWidthPercent(this, percentage, maxWidthDp)
    }

    companion object {
        /**
         * Static, so a DialogFragment outside this hierarchy can be sized too. It must run once
         * the dialog exists, for example in onStart; without a dialog or window it does nothing.
         */
        fun setWidthPercent(fragment: DialogFragment, percentage: Int, maxWidthDp: Int) {
            val metrics = fragment.resources.displayMetrics
            // Multiplies before dividing, so integer math keeps precision: 1080 px at 90 gives
            // 972. A cap of 400 dp at density 2.75 is 1100 px, so 972 stays.
            var width = metrics.widthPixels * percentage / 100
            if (maxWidthDp > 0) {
                width = minOf(width, (maxWidthDp * metrics.density).toInt())
            }
            fragment.dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
