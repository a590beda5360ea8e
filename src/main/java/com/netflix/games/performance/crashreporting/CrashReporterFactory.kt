/*
 * Holds the single installed CrashReportingApi and hands out forwarding proxies. The object create
 * returns looks up the installed reporter on every call. Without one, exceptions and breadcrumbs
 * fall back to the log, and attributes and attachments are dropped.
 */
package com.netflix.games.performance.crashreporting

import com.netflix.mediaclient.Log

/**
 * The crash reporting that the platform's agents report to: the one installed when crash reporting
 * starts, else the log.
 */
object CrashReporterFactory {
    /**
     * Volatile, so an install on one thread is seen by proxies used on others; a later install
     * replaces the earlier one.
     */
    @Volatile
    private var installed: CrashReportingApi? = null

    @JvmStatic
    fun install(api: CrashReportingApi) {
        installed = api
    }

    /** Resolved on each call, so an agent made before crash reporting starts still reaches it. */
    @JvmStatic
    fun create(): CrashReportingApi = object : CrashReportingApi {
        override fun logHandledException(throwable: Throwable) {
            installed?.logHandledException(throwable) ?: Log.w(TAG, "handled exception", throwable)
        }

        override fun leaveBreadcrumb(breadcrumb: String) {
            installed?.leaveBreadcrumb(breadcrumb) ?: Log.d(TAG, breadcrumb)
        }

        override fun addAttribute(key: String, value: String) {
            installed?.addAttribute(key, value)
        }

        override fun addAttachment(file: java.io.File) {
            installed?.addAttachment(file)
        }

        override fun removeAllAttachments() {
            installed?.removeAllAttachments()
        }
    }

    private const val TAG = "nf_crashReporting"
}
