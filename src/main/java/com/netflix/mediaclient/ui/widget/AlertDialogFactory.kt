/*
 * Only builds: createDialog returns an unshown builder with a title, a message, a positive button
 * and, for the two-button descriptor, a negative button. Each click goes through run, which
 * ignores a missing action.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.service.error.AlertDialogDescriptor

/**
 * Builds alert dialogs from their descriptors. A button's handler is posted on the given handler,
 * or run at once when there is none.
 */
object AlertDialogFactory {
    /**
     * An alert with a second, negative button.
     */
    class TwoButtonAlertDialogDescriptor(
        title: String?,
        message: String?,
        positiveLabel: String?,
        positiveHandler: Runnable?,
        val negativeLabel: String?,
        val negativeHandler: Runnable?,
    ) : AlertDialogDescriptor(title, message, positiveLabel, positiveHandler)

    /**
     * Returned unshown, so callers can add to it and choose how to show it, for example with
     * showAlertDialog.
     */
    fun createDialog(context: Context, handler: Handler?, descriptor: AlertDialogDescriptor): UpdateDialog.Builder {
        val builder = UpdateDialog.Builder(context)
        builder.setTitle(descriptor.title)
        builder.setMessage(descriptor.message)
        builder.setPositiveButton(descriptor.positiveLabel) { _, _ -> run(handler, descriptor.positiveHandler) }
        /**
         * Only the subclass gets a second button; a plain descriptor yields a one-button alert.
         */
        if (descriptor is TwoButtonAlertDialogDescriptor) {
            builder.setNegativeButton(descriptor.negativeLabel) { _, _ -> run(handler, descriptor.negativeHandler) }
        }
        return builder
    }

    private fun run(handler: Handler?, action: Runnable?) {
        // With no action, the click only closes the dialog.
        action ?: return
        // Posting defers the action to the handler's thread until after the click returns.
        if (handler != null) handler.post(action) else action.run()
    }
}
