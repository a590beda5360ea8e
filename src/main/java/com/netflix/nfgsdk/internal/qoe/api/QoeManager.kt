package com.netflix.nfgsdk.internal.qoe.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.qoe.api.metrics.QoeMetrics
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationListener
import com.netflix.nfgsdk.internal.qoe.impl.QoeManagerImpl

/**
 * Gives access to [QoeMetrics] and the [NavigationListener], set up from the
 * configuration of a [NetflixPlatform].
 */
interface QoeManager {
    /**
     * It can be null if metrics are not enabled via configuration.
     */
    val metrics: QoeMetrics?

    /**
     * It can be null if navigation metrics are not enabled via configuration.
     */
    val navigationListener: NavigationListener?

    companion object {
        private var manager: QoeManager? = null
        // Null until initialize finds a QoE config and its posted creation has run on the main
        // looper.
        val instance: QoeManager? get() = manager

        /**
         * Creates the manager on the main thread once the SDK config is available.
         */
        fun initialize(context: Context, platform: NetflixPlatform) {
            // Only skips work once a posted creation has run, because manager is assigned inside
            // the posted task.
            if (manager == null) {
                val config = platform.agentConfigurations.get(SdkConfigAgent::class.java)
                // With no SdkConfigAgent or no qoeConfig, nothing is posted and instance stays
                // null.
                config?.qoeConfig()?.let { sdkInternalConfig ->
                    Handler(Looper.getMainLooper()).post {
                        manager = QoeManagerImpl(context, platform, sdkInternalConfig)
                    }
                }
            }
        }
    }
}
