package com.netflix.mediaclient.util

/**
 * The device's capacity class, which picks image sizes and is sent as the device memory level.
 */
enum class SystemMetricsCollector {
    LOW,
    MEDIUM,
    HIGH
}
