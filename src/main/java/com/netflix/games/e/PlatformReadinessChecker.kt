package com.netflix.games.e

import com.netflix.mediaclient.service.NetflixPlatform

/**
 * Concrete implementation of [PlatformReadiness] that queries the Netflix platform status.
 */
class PlatformReadinessChecker(private val platform: NetflixPlatform) : PlatformReadiness {

    /**
     * Evaluates the current readiness of the underlying [NetflixPlatform].
     * * @return `true` if the resulting status indicates readiness, `false` otherwise.
     */
    override suspend fun isReady(): Boolean {
        // Readiness is exactly the succeeded() flag of the status the platform reports.
        return platform.fetchStatus().isSucceeded()
    }
}
