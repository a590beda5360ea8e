/*
 * Declares the game-facing profiles contract and its value types. Only getCurrentProfile answers
 * synchronously; lookups and language changes reply through a Callback, and profile changes reach
 * the ProfileEventHandler instances registered here.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.Error
import com.netflix.games.NetflixResult

/**
 * The current player's profile, other players' public profiles, and the preferred language.
 */
interface ProfilesApi {
    fun getCurrentProfile(): NetflixResult<CurrentProfile?>

    /** Public profiles by player id; each id maps to its profile or to the error for it. */
    fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult?>?>)

    fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String?>)

    fun resetPreferredLanguage(callback: Callback<String?>)

    fun registerEventHandler(handler: ProfileEventHandler)

    fun unregisterEventHandler(handler: ProfileEventHandler)
}

/** A player's public profile: the player id and the game handle. */
data class Profile(val playerId: String, val handle: String?)

data class ProfileResult(val profile: Profile?, val error: Error?)

/** The signed-in player's profile. */
abstract class CurrentProfile(val playerId: String, val currentLanguage: String?, val displayName: String?) {
    /**
     * Each legacy value is its own NetflixResult, so one can fail while the other and the rest of
     * the profile stay usable.
     */
    abstract val legacyGamerProfileId: NetflixResult<String?>

    abstract val legacyGamerAccessToken: NetflixResult<String?>
}

/**
 * As a fun interface, a handler can be registered as a lambda.
 */
fun interface ProfileEventHandler {
    fun onProfileUpdated(profile: Profile)
}
