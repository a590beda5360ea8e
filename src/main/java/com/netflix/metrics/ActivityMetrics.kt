/*
 * ActivityMetrics ends its activity's render navigation session once. ProvideActivityMetrics makes
 * it available through LocalActivityMetrics and, from a LaunchedEffect, waits for the next frame
 * before reporting. The rendered flag turns later calls into no-ops, so a restarted effect or a
 * second report cannot end the session twice.
 */
package com.netflix.metrics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameNanos
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * The render timing of a Compose screen: its activity's render session ends, as a success, once
 * the screen's content has drawn its first frame.
 */
class ActivityMetrics private constructor(private val activity: NetflixActivity) {
    private var rendered = false

    fun onContentRendered() {
        if (rendered) return
        rendered = true
        activity.endRenderNavigationLevelSession(RenderCompletionReason.Success)
    }

    companion object {
        @JvmStatic
        fun from(activity: NetflixActivity): ActivityMetrics = ActivityMetrics(activity)
    }
}

/** The metrics of the screen that a composable is part of, or null outside [ProvideActivityMetrics]. */
val LocalActivityMetrics = staticCompositionLocalOf<ActivityMetrics?> { null }

/** Gives [content] the screen's [metrics], and reports its first frame to them. */
@Composable
fun ProvideActivityMetrics(metrics: ActivityMetrics, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalActivityMetrics provides metrics, content = content)
    // Keyed on metrics, so the effect restarts only when a different ActivityMetrics is passed,
    // not on every recomposition.
    LaunchedEffect(metrics) {
        // Suspends until the next frame callback, so the report waits until the content is being
        // drawn instead of firing during composition.
        withFrameNanos { }
        metrics.onContentRendered()
    }
}
