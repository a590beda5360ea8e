/*
 * One-method contract; the tooltip supplies the implementation that closes it.
 */
package com.netflix.mediaclient.ui.widget.tooltip

/** Handed to a tooltip's content so that the content can close the tooltip itself. */
interface TooltipDismissListener {
    fun dismiss()
}
