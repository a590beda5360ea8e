/*
 * Forwards each completion to the context's endRenderNavigationLevelSession extension and keeps no
 * state of its own.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context

/**
 * Tells the screen's activity that its render has completed: ends its render navigation level
 * session with [reason] (see [endRenderNavigationLevelSession]).
 */
object RenderCompletionTracker {
    fun onRenderCompleted(context: Context, reason: RenderCompletionReason) {
        context.endRenderNavigationLevelSession(reason)
    }
}
