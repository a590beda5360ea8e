/*
 * Builds the public crash reporting API as a CrashReportingWrapper around CrashReporterMetrics.
 * The reporter is taken from CrashReporterHolder once, when this runs, so the returned object
 * keeps using that reporter even if the holder's reporter is replaced later.
 */
package com.netflix.games.performance.crashreporting

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.config.SdkConfigAgent
import kotlin.jvm.JvmStatic

object CrashReportingFactory {
    /**
     * Builds the crash reporting API around the current crash reporter.
     */
    @JvmStatic
    fun createCrashReporting(
        logger: ClLogger,
        sdkConfigAgent: SdkConfigAgent,
        compositeMetrics: com.netflix.nfgsdk.internal.PlatformClientContext
    ): CrashReportingApi =
        CrashReportingWrapper(
            CrashReporterMetrics(
                compositeMetrics.context,
                CrashReporterHolder.crashReporter(),
                logger
            )
        )
}
