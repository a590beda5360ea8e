/*
 * Wraps an activity's metrics for Compose and provides them to the content when they are present.
 */
package com.netflix.qoe

import android.app.Activity
import androidx.compose.runtime.Composable
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.metrics.ActivityMetrics
import com.netflix.metrics.ProvideActivityMetrics

/**
 * The quality-of-experience host of a screen: the render timing of its activity
 * ([ActivityMetrics]), when the activity is a NetflixActivity.
 */
class QoeHost private constructor(val metrics: ActivityMetrics?) {
    companion object {
        /**
         * Any activity that is not a NetflixActivity gets a host whose metrics are null.
         */
        fun withQoe(activity: Activity): QoeHost = QoeHost((activity as? NetflixActivity)?.let { ActivityMetrics.from(it) })
    }
}

/** Gives [content] the screen's [host]; its first drawn frame ends the activity's render session. */
@Composable
fun ProvideQoeHost(host: QoeHost, content: @Composable () -> Unit) {
    val metrics = host.metrics
    // Without metrics, the content still composes; it just has no metrics provided.
    if (metrics != null) ProvideActivityMetrics(metrics, content) else content()
}
