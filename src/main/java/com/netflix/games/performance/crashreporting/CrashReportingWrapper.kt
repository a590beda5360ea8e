package com.netflix.games.performance.crashreporting

import java.io.File

/**
 * Forwards crash reporting calls to the composite metrics; attachment calls only when attachments are enabled.
 */
class CrashReportingWrapper(private val metrics: CompositeMetrics) : CrashReportingApi,
    CrashReportingExtendedApi {
    /**
     * Log non-fatal errors
     */
    override fun logHandledException(throwable: Throwable) = metrics.logHandledException(throwable)

    /**
     * Leave breadcrumb in code
     */
    override fun leaveBreadcrumb(breadcrumb: String) = metrics.leaveBreadcrumb(breadcrumb)

    /**
     * Custom attribute for reported crashes
     */
    override fun addAttribute(key: String, value: String) = metrics.addAttribute(key, value)

    /**
     * File that provides extra info about the crash
     */
    override fun addAttachment(file: File) {
        // The flag is read on every call, so changes to the config take effect at once.
        if (crashReporterConfig.isAttachmentEnabled)
            metrics.addAttachment(file)
    }

    /**
     * Remove all attachments
     */
    override fun removeAllAttachments() {
        // When attachments are disabled this does nothing, so attachments added while they were
        // enabled stay in place.
        if (crashReporterConfig.isAttachmentEnabled)
            metrics.removeAllAttachments()
    }

    /**
     * Troubleshooting helper to verify the reporter is set up properly
     */
    override fun forceCrash() = metrics.forceCrash()

    /**
     * Troubleshooting helper to listen for config changes
     */
    override fun registerConfigChangeListener(listener: ConfigChangeListener) =
        metrics.registerConfigChangeListener(listener)

    /**
     * Read through each time, never stored here.
     */
    override val crashReporterConfig: CrashReporterConfig
        get() = metrics.crashReporterConfig

    override val symbolicationId: String
        get() = metrics.symbolicationId
}
