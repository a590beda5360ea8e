/*
 * Launches work on the metrics object for user events: a login refreshes config with a login
 * trigger, and only an enabled profile change fetches metrics.
 */
package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.service.user.UserStateListener
import kotlinx.coroutines.launch

internal class CompositeMetricsUserListener(private val metrics: CompositeMetrics) : UserStateListener() {
    override fun onLogin() {
        metrics.launch {
            metrics.refreshConfig(ConfigFetchTrigger.Login)
        }
    }

    override fun onProfileChange(enabled: Boolean) {
        if (enabled) {
            metrics.launch {
                metrics.fetchMetric()
            }
        }
    }
}
