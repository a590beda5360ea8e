/*
 * Times one render with the shared Clock. Both methods synchronize on the instance, so start and
 * end called from different threads see the same start time.
 */
package com.netflix.nfgsdk.internal.qoe.session.navigation

import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * One render of a screen's navigation level, from its start until it ends: the time it took and how
 * it ended are logged once, and a render that never started is not.
 */
class RenderNavigationLevelSession {
    private var startedAt = 0L

    @Synchronized
    fun start() {
        startedAt = Clock.now()
    }

    @Synchronized
    fun end(reason: RenderCompletionReason) {
        // Zero means not started or already ended, so a second end, or an end without a start,
        // logs nothing. Resetting to zero makes the next start count as a new render.
        if (startedAt == 0L) return
        Log.d(TAG, "render ended: $reason after ${Clock.now() - startedAt} ms")
        startedAt = 0L
    }

    private companion object {
        const val TAG = "nf_render_session"
    }
}
