package com.netflix.nfgsdk.internal.qoe.performance.capture

import com.netflix.cl.model.AppView
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureListener
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType

/**
 * Configuration for core performance metrics.
 *
 * @property captureType [CaptureType] to collect.
 * @property exclusions List of [AppView]s to exclude collection from.
 * @property intervalMs Capture interval in ms.
 * @property listener Listener notified of capture events; defaults to [LogCaptureListener].
 */
internal data class CorePerformanceMetricsConfiguration(
    val captureType: CaptureType,
    val exclusions: List<AppView>,
    val intervalMs: Long,
    val listener: CaptureListener = LogCaptureListener,
)
