/*
 * Three events per fetch: logConfigGet at the start, then either the end or the error event with a
 * time and an optional source.
 */
package com.netflix.games.gameconfiguration.metrics

import com.netflix.games.NetflixResult

/**
 * Reports the start, end and failure of an experimentation player-config fetch.
 */
internal interface GameConfigurationMetrics {
    fun logConfigGet(configId: String)

    fun logConfigGetEnd(result: NetflixResult<String>, time: Long, source: String?)

    fun logConfigGetError(result: NetflixResult<String>, time: Long, source: String?)
}
