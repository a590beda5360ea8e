/*
 * Base for a capture tied to one source. A running flag makes start and stop notify the listener
 * only on a real state change. Subclasses supply the summaries and the validation.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.capture

import com.netflix.cl.model.SummaryStatistics
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureListener
import com.netflix.nfgsdk.internal.qoe.api.capture.CaptureSource
import org.json.JSONException
import org.json.JSONObject

abstract class BaseCapture(
    val source: CaptureSource,
    private var listener: CaptureListener?
) {
    private var running = false

    abstract fun summaries(): Map<String, SummaryStatistics>

    fun isRunning(): Boolean {
        return running
    }

    @Throws(JSONException::class)
    open fun getMetrics(): JSONObject? = null

    //region Lifecycle
    open fun start() {
        // A repeated start is ignored, so onStarted fires once for each change from stopped to
        // running.
        if (running) return
        running = true
        listener?.onStarted(source)
    }

    open fun stop() {
        if (!running) return
        running = false
        listener?.onStopped(source)
    }

    /**
     * Unlike start and stop, update notifies the listener whether or not the capture is running.
     */
    open fun update() {
        listener?.onUpdated(source)
    }

    //endregion
    //region Validation
    abstract fun validate()

    abstract fun isValid(): Boolean
    //endregion
}
