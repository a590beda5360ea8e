/*
 * Static device facts read on each call: the API level, a heap class computed from the process's
 * heap limit, the ESN as device id, and total RAM in megabytes.
 */
package com.netflix.mediaclient.util

import android.os.Build
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.deviceauth.esn.getEsn

/**
 * Facts about the device that requests report: its API level and its memory class.
 */
object DeviceInfo {
    /**
     * A Long, so products such as 512 * MB cannot overflow Int.
     */
    private const val MB = 1024L * 1024L

    @JvmStatic
    fun androidApiLevel(): String = Build.VERSION.SDK_INT.toString()

    /**
     * The class of the heap that the app may use: up to 256 MB is LOW, up to 512 MB MEDIUM, more HIGH.
     */
    @JvmStatic
    fun metricsLevel(): SystemMetricsCollector {
        // The limit of this process's heap, not the device's RAM.
        val maxMemory = Runtime.getRuntime().maxMemory()
        return when {
            maxMemory <= 256 * MB -> SystemMetricsCollector.LOW
            // For example, a 384 MB heap limit is above 256 and at most 512, so it gives MEDIUM.
            maxMemory <= 512 * MB -> SystemMetricsCollector.MEDIUM
            else -> SystemMetricsCollector.HIGH
        }
    }

    /**
     * The enum name in lower case, for example "medium".
     */
    @JvmStatic
    fun memoryLevel(): String = metricsLevel().name.lowercase()

    @JvmStatic
    fun isDebug(): Boolean = DebugUtils.isDebug()

    /** The device's id in a saved game termination: the running platform's ESN, or null before it has one. */
    @JvmStatic
    fun getDeviceId(): String? = EsnProvider.getEsn()

    /**
     * The device's total memory in megabytes.
     */
    @JvmStatic
    fun memoryMb(context: android.content.Context): Long {
        val info = android.app.ActivityManager.MemoryInfo()
        (context.getSystemService(android.content.Context.ACTIVITY_SERVICE) as android.app.ActivityManager).getMemoryInfo(info)
        // Whole megabytes, with the rest dropped: 3,000,000,000 bytes gives 2861.
        return info.totalMem / MB
    }
}
