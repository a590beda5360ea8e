/*
 * Passes render completion straight to RenderCompletionTracker, which ends the context's render
 * navigation-level session with the given reason.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context

/** Reports that a screen's render has completed, under the name the error screen reports it by: RenderCompletionTracker. */
object NavigationReporter {
    fun reportRenderCompletion(context: Context, reason: RenderCompletionReason) =
        RenderCompletionTracker.onRenderCompleted(context, reason)
}
