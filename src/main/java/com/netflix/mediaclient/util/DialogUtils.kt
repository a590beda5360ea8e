/*
 * Shows a dialog; a RuntimeException from show() is logged as a warning under the nf_dialog tag
 * instead of propagating to the caller.
 */
package com.netflix.mediaclient.util

import android.app.Dialog
import com.netflix.mediaclient.Log

/** Shows a dialog unless its window is gone (its activity finished meanwhile). */
object DialogUtils {
    @JvmStatic
    fun showDialog(dialog: Dialog) {
        try {
            dialog.show()
        } catch (e: RuntimeException) {
            Log.w("nf_dialog", e, "dialog not shown")
        }
    }
}
