package com.netflix.mediaclient.util

import android.content.Context

/**
 * The device's capacity class for the discovery queries' client info: the class that
 * [DeviceInfo.metricsLevel] gives (it picks the image sizes the queries ask for).
 */
object CpuFrequencyMetricsCollector {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(context: Context): SystemMetricsCollector? = DeviceInfo.metricsLevel()
}
