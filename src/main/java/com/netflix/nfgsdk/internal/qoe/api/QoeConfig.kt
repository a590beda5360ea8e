package com.netflix.nfgsdk.internal.qoe.api

/**
 * What the QoE measurement is set up with, from the runtime config.
 */
data class QoeConfig(
    val baseFrameRateForSdr: Int?,
    val hdrModeSupported: Boolean?,
    val profileGating: Boolean?,
    val touchEnabled: Boolean?,
    val latencyLoggingSupported: Boolean?,
    val observeOptions: List<String>?,
)
