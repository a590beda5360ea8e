/*
 * Lists the performance metric kinds a collector can gather.
 */
package com.netflix.nfgsdk.internal.qoe.api.performance

internal enum class QoeMetric {
    FPS, CPU, Battery, SystemMemory, RuntimeMemory, ProcessMemory
}
