/*
 * Adds named metric series and a periodic tick to the base capture. Start posts a runnable to the
 * owner's handler, each tick reports an update and reposts itself after intervalMs, and stop
 * removes it. Recorded samples go into per-name series that feed the summaries and validation.
 * Outside Robolectric, recording, ticking and validation expect the thread named
 * PerformanceCapture.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.capture.timed

import android.os.Build
import android.text.TextUtils
import com.netflix.cl.model.SummaryStatistics
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.util.CompositeMetricsCollector
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureListener
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureSource
import com.netflix.nfgsdk.internal.qoe.impl.performance.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.MetricSeries
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.capture.BaseCapture

abstract class TimedCapture(
    source: CaptureSource,
    listener: CaptureListener?,
    private val owner: HandlerProvider,
    private val intervalMs: Long,
) : BaseCapture(source, listener) {

    /**
     * Keyed by metric name; a series is created when the first value is recorded under that name.
     */
    private val metrics = mutableMapOf<String, MetricSeries>()

    companion object : LogTag("PerformanceCapture")

    //region Lifecycle
    fun record(name: String, value: Double) {
        // The thread check is skipped under Robolectric
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            ThreadGuard.check("PerformanceCapture")
        }
        metrics.getOrPut(name) { MetricSeries(name) }.add(value)
    }

    final override fun stop() {
        super.stop()
        // Removing the pending tick ends the chain of reposts, so no updates are reported after
        // stop.
        owner.getHandler().removeCallbacks(tickRunnable)
    }

    final override fun start() {
        super.start()
        owner.getHandler().post(tickRunnable)
    }

    // Reports an update and reschedules itself every intervalMs
    private val tickRunnable = object : Runnable {
        override fun run() {
            if (!CompositeMetricsCollector.isRobolectric()) {
                ThreadGuard.check("PerformanceCapture")
            }
            update()
            owner.getHandler().postDelayed(this, intervalMs)
        }
    }

    //endregion
    //region Summary Stats
    final override fun summaries(): Map<String, SummaryStatistics> =
        metrics.filterValues { it.hasData() }.mapValues { (_, metric) -> metric.summary() }

    /**
     * Returns the backing map itself, so callers see values recorded later.
     */
    protected fun getSnapshot(): Map<String, MetricSeries> = metrics

    //endregion
    //region Validation
    override fun validate() {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            ThreadGuard.check("PerformanceCapture")
        }
        metrics.forEach { (_, metric) -> metric.validate() }
    }

    /**
     * Valid only once at least one series holds data; for example, two series with no values yield
     * false.
     */
    override fun isValid() =
        metrics.isNotEmpty() && metrics.any { (_, metric) -> metric.hasData() }

    //endregion
}
