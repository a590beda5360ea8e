/*
 * Passes a render completion and its reason on to RenderCompletionTracker.
 */
package rendering

import android.content.Context
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionTracker

/** Reports that a screen's render has completed, under the name the menu reports it by: RenderCompletionTracker. */
object RenderCompletionReporter {
    /**
     * Passes the context and reason unchanged.
     */
    fun report(context: Context, reason: RenderCompletionReason) = RenderCompletionTracker.onRenderCompleted(context, reason)
}
