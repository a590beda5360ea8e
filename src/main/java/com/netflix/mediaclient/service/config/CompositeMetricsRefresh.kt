/*
 * Refreshes config, rereads the cached config, then updates the config state, in that order.
 */
package com.netflix.mediaclient.service.config

internal suspend fun CompositeMetrics.refreshMetrics() {
    refreshConfig(ConfigFetchTrigger.Refresh)
    cachedConfig = readCachedConfig()
    configState = updateConfigState(configState)
}
