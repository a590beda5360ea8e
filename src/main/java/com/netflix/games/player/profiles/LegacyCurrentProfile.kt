package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

internal class LegacyCurrentProfile(
    playerId: String,
    currentLanguage: String?,
    displayName: String?,
    private val source: GamerIdentityProvider
) : CurrentProfile(playerId, currentLanguage, displayName) {
  /**
   * No backing field, so every read calls source.gamerProfileId() again.
   */
  override val legacyGamerProfileId: NetflixResult<String?>
    get() = source.gamerProfileId()

  /**
   * Also uncached; each access re-queries source.gamerAccessToken().
   */
  override val legacyGamerAccessToken: NetflixResult<String?>
    get() = source.gamerAccessToken()
}
