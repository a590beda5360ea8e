/*
 * A callback-based entry for experimentation config, where the JSON or the error arrives through
 * the Callback.
 */
package com.netflix.games.gameconfiguration

import com.netflix.games.Callback

interface GameConfigurationApi {
    /** Fetches the player's experimentation config (a JSON string) for the given custom context. */
    fun getExperimentationPlayerConfig(params: Map<String, String>, callback: Callback<String>)
}
