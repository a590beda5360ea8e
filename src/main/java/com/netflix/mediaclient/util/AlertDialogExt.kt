package com.netflix.mediaclient.util

import androidx.appcompat.app.AlertDialog

/**
 * Shows the dialog, unless the activity it belongs to is finishing (a dialog can't be shown
 * there); null then.
 */
fun AlertDialog.Builder.showAlertDialog(): AlertDialog? {
    if (ActivityUtils.isContextDestroyed(context)) return null
    return show()
}
