/*
 * Builds the current player's profile from the user agent's state, and hands a preferred language
 * back to the user agent for storage.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The signed-in player's profile as the user agent holds it.
 */
class ProfilesRemote(private val userAgent: UserAgent, private val identity: () -> GamerIdentityProvider) {
    fun currentProfile(): NetflixResult<CurrentProfile?> {
        // Without a current player id, the result is error -3 and no profile is built.
        val playerId = userAgent.currentPlayerId ?: return NetflixResult.withError(-3)
        val profile = userAgent.currentProfile
        // The game's preferred language wins, and a missing profile or language falls back to the
        // app language. identity is invoked on every build, so the provider is fetched anew each
        // time.
        return NetflixResult.withData(
            LegacyCurrentProfile(playerId, profile?.gamePreferredLanguage ?: userAgent.currentAppLanguage, profile?.profileName, identity())
        )
    }

    /** Keeps the player's language for the game, as the server now has it. */
    fun saveLanguage(language: String) = userAgent.setPreferredLanguage(language)
}

/** The legacy gamer identity a game can still ask for. */
interface GamerIdentityProvider {
    fun gamerAccessToken(): NetflixResult<String>

    fun gamerProfileId(): NetflixResult<String>
}
