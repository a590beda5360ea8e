package com.netflix.mediaclient.util

import android.app.Activity
import android.content.ContextWrapper
import androidx.appcompat.app.AlertDialog

/**
 * Shows the dialog, unless the activity it belongs to is finishing (a dialog can't be shown
 * there); null then.
 */
fun AlertDialog.Builder.showAlertDialog(): AlertDialog? {
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }
    if (activity != null && (activity.isFinishing || activity.isDestroyed)) return null
    return show()
}
