/*
 * Supplies the capture listener that a performance metrics configuration falls back on when no
 * other is given; it accepts the start, update and end notifications and ignores them.
 */
package com.netflix.nfgsdk.internal.qoe.performance.capture

import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureListener
import com.netflix.nfgsdk.internal.qoe.api.performance.CaptureType

/**
 * Default listener for core performance captures; its callbacks do nothing.
 */
internal object LogCaptureListener : com.netflix.mediaclient.LogTag("LogCorePerformanceCaptureListener"),
    CaptureListener {

    override fun onCaptureUpdate(captureType: CaptureType) {
    }

    override fun onCaptureEnd(captureType: CaptureType) {
    }

    override fun onCaptureStart(captureType: CaptureType) {
    }
}
