/*
 * Adapts a CrashReporter to the CompositeMetrics interface and adds SDK-side policy around it.
 * Most calls pass straight through to the reporter. Handled exceptions also go to the ClLogger.
 * Attributes are dropped, with only a log line, while the reporter's config asks for data
 * scrubbing. The config and the symbolication id are read from the reporter on every access and
 * are not cached.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import java.io.File

class CrashReporterMetrics(
    private val context: Context,
    private val crashReporter: CrashReporter,
    private val logger: ClLogger
) : CompositeMetrics {

    override fun forceCrash() {
        // Always throws. Nothing here or in the wrapper's forceCrash catches it, so it propagates
        // to the caller.
        throw RuntimeException("Force crash nfgsdk")
    }

    override fun logHandledException(throwable: Throwable) {
        crashReporter.logHandledException(throwable)
        // The exception is recorded twice: once by the crash reporter and once by the SDK logger.
        logger.logException(throwable)
    }

    override fun leaveBreadcrumb(breadcrumb: String) = crashReporter.leaveBreadcrumb(breadcrumb)

    override fun addAttribute(key: String, value: String) {
        // The config is fetched anew on each call, so a scrubbing change made by the reporter
        // applies from the next attribute onward.
        if (crashReporterConfig.shouldScrubData) {
            Log.getMetric(TAG, "addAttribute() is not supported because data scrubbing is enabled.")
        } else {
            crashReporter.addAttribute(key, value)
        }
    }

    override fun addAttachment(file: File) = crashReporter.addAttachment(file)

    override fun registerConfigChangeListener(listener: ConfigChangeListener) =
        crashReporter.registerListener(listener)


    /**
     * Remove all attachments
     *
     */
    override fun removeAllAttachments() {
        crashReporter.removeAllAttachments()
    }

    /**
     * Crash reporter lib config
     */
    override val crashReporterConfig: CrashReporterConfig
        get() = crashReporter.configFor(context)

    override val symbolicationId: String
        get() = crashReporter.symbolicationId

    companion object {
        private const val TAG = "nf_CrashReportingServiceImpl"
    }
}
