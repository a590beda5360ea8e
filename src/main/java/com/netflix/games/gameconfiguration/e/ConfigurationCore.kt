/*
 * One suspending fetch, with the config JSON or its failure returned in NetflixResult.
 */
package com.netflix.games.gameconfiguration.e

import com.netflix.games.NetflixResult

/**
 * Fetches the player's experimentation config for a custom context.
 */
interface ConfigurationCore {
    suspend fun fetchConfiguration(customContext: Map<String, String>): NetflixResult<String>
}
