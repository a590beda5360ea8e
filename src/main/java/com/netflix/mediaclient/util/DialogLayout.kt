package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

/**
 * Shows dialogs with all of their views inheriting the layout direction of their parent.
 */
object DialogLayout {
    /**
     * Recursively sets all views in the ViewGroup to inherit their layout direction.
     */
    private fun setChildrenDirection(group: ViewGroup) {
        // Null children are skipped, and nested groups are walked recursively, so every view under
        // the starting group is reset to inherit.
        for (i in 0 until group.getChildCount()) {
            val child: View? = group.getChildAt(i) ?: continue
            child!!.setLayoutDirection(View.LAYOUT_DIRECTION_INHERIT)
            if (child is ViewGroup) {
                setChildrenDirection(child)
            }
        }
    }

    /**
     * Shows the dialog and makes every view of its window inherit the layout direction.
     */
    @JvmStatic
    fun  showWithDirection(dialog: Dialog): Dialog {
        // The dialog is shown first so its window's views exist before they are walked.
        dialog.show()
        var decor: View? = dialog.getWindow()?.getDecorView() as? ViewGroup

        // With no window or decor view, the dialog is still shown and returned unchanged.
        if (decor is ViewGroup) setChildrenDirection(decor)
        return dialog
    }

    /**
     * Builds the dialog and shows it like [showWithDirection].
     */
    @JvmStatic
    fun showDialog(builder: AlertDialog.Builder): Dialog {
        return showWithDirection(builder.create())
    }
}
