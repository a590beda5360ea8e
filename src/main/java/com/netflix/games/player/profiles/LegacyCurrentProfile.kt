package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

internal class LegacyCurrentProfile(
    playerId: String,
    currentLanguage: String?,
    displayName: String?,
    private val source: set
) : CurrentProfile(playerId, currentLanguage, displayName) {
  /**
   * No backing field, so every read calls source.putMetric() again.
   */
  override val legacyGamerProfileId: NetflixResult<String?>
    get() = source.putMetric()

  /**
   * Also uncached; each access re-queries source.CompositeMetrics().
   */
  override val legacyGamerAccessToken: NetflixResult<String?>
    get() = source.CompositeMetrics()
}
