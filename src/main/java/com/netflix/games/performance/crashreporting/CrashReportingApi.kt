/*
 * Defines the crash-reporting contracts. CrashReportingApi covers what the game reports,
 * CrashReportingExtendedApi covers forced crashes, config listening and the symbolication id, and
 * CompositeMetrics joins both. CrashReporterConfig bundles the reporter's token, app and device
 * identifiers and flags, which ConfigChangeListener receives when they change.
 */
package com.netflix.games.performance.crashreporting

import java.io.File

/**
 * Crash reporting for the game: handled exceptions, breadcrumbs, attributes and attachments.
 */
interface CrashReportingApi {
    fun logHandledException(throwable: Throwable)

    fun leaveBreadcrumb(breadcrumb: String)

    fun addAttribute(key: String, value: String)

    fun addAttachment(file: File)

    fun removeAllAttachments()
}

/**
 * The troubleshooting side of crash reporting.
 */
interface CrashReportingExtendedApi {
    fun forceCrash()

    fun registerConfigChangeListener(listener: ConfigChangeListener)

    val crashReporterConfig: CrashReporterConfig

    val symbolicationId: String
}

/**
 * The crash reporting service behind [CrashReportingWrapper].
 */
interface CompositeMetrics : CrashReportingApi, CrashReportingExtendedApi

/**
 * A fun interface, so a lambda taking the new config can be registered.
 */
fun interface ConfigChangeListener {
    fun onConfigChanged(config: CrashReporterConfig)
}

/**
 * The crash reporter's settings for this app and player.
 */
data class CrashReporterConfig(
    val token: String,
    val packageName: String,
    val appVersion: String?,
    val deviceModel: String?,
    val esn: String?,
    val deviceType: String?,
    val playerId: String?,
    val isAttachmentEnabled: Boolean,
    val shouldScrubData: Boolean,
    val latestDiffAndReset: Boolean,
)
