/*
 * A single-method interface, so a lambda can take the reason a render ended.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

/** Told when a screen's (or a list item's) render has ended, and why. */
fun interface RenderCompletionListener {
    fun onRenderEnded(renderCompletionReason: RenderCompletionReason)
}
