/*
 * Starts one background thread per instance and exposes a Handler that posts work onto that
 * thread.
 */
package com.netflix.nfgsdk.internal.qoe.performance.capture

import android.os.Handler
import android.os.HandlerThread

internal class PerformanceCapture : PerformanceHandlerProvider {

    companion object : com.netflix.mediaclient.LogTag("PerfHandlerThread")

    private val handlerThread = HandlerThread("PerformanceCapture").apply { start() }

    /**
     * Declared after handlerThread, so that thread has already started and its looper exists here.
     */
    override val handler = Handler(handlerThread.looper)
}
