/*
 * Runs the SDK's start-up steps in a fixed order. It initializes the platform first, then sets up
 * crash reporting with the platform identifier, app info and the SDK config agent. Next it
 * registers error logging for the current app environment and starts QoE reporting. Every step
 * after the first reads platform state, and all of those steps come after platform.initialize.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.games.performance.crashreporting.CrashReporting
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.logging.ErrorLogging
import com.netflix.mediaclient.service.logging.error.ErrorLog
import com.netflix.mediaclient.util.AppEnvironment
import com.netflix.nfgsdk.internal.qoe.api.QoeReporter

open class SdkInitializer(
    private val context: Context,
    private val platform: NetflixPlatform
) {

    companion object {
        private const val LOG_TAG = "nf_nfgSdk"
    }

    fun init() {
        // The identifier and serviceManager are read only after this call.
        platform.initialize()
        val identifier = platform.identifier
        val crashReporter = CrashReporting.getReporter()
        val applicationContext = context.applicationContext
        val appInfo = platform.serviceManager.appInfo
        // requireNotNull throws IllegalArgumentException when no SdkConfigAgent is found. That
        // stops init before crash reporting, error logging and QoE start. The cast assumes the
        // returned agent is an SdkConfigAgent.
        val agent: Agent = requireNotNull(platform.serviceManager.getAgent(SdkConfigAgent::class.java))
        crashReporter.initialize(applicationContext, identifier, appInfo, agent as SdkConfigAgent)

        Log.i(LOG_TAG, "ngp_user_ver=1.10.0+61.f0dab21d")
        Log.d(LOG_TAG, "Log statement for GLE")

        val errorLog = ErrorLog(context.applicationContext, platform.serviceManager.appInfo)
        // Error logging is registered only after crash reporting has been initialized.
        ErrorLogging.register(AppEnvironment.get(), errorLog)

        QoeReporter.initialize(context.applicationContext, platform)

        Log.d(LOG_TAG, "NetflixSdkImpl constructor done")
    }
}
