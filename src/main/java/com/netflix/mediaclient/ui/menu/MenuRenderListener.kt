/*
 * Forwards each render-completion reason to RenderCompletionReporter with the fragment's activity,
 * and does nothing when the fragment has no activity.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import rendering.RenderCompletionReporter

class MenuRenderListener(private val fragment: MenuFragment) : RenderCompletionListener {
    override fun onRenderEnded(renderCompletionReason: RenderCompletionReason) {
        fragment.activity?.let { RenderCompletionReporter.report(it, renderCompletionReason) }
    }
}
