/*
 * Serves profile lookups and preferred-language changes, wrapping each result in collectMetrics
 * before returning or delivering it. The current profile is fetched synchronously from the remote.
 * Multi-profile lookups and language changes go through the event-handler registry inside
 * coroutines launched on this scope's context, which is Dispatchers.IO by default. Each of these
 * callbacks is then invoked on Dispatchers.Main.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.combineResults
import com.netflix.games.metrics.CompositeMetricsCollector
import com.netflix.games.metrics.MetricsReporter
import com.netflix.games.successValues
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfilesClientImpl(
    private val remote: ProfilesRemote,
    private val eventHandlers: EventHandlerRegistry,
    override val metrics: MetricsReporter,
    override val logTag : String = "ProfilesClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ProfilesApi, CompositeMetricsCollector, CoroutineScope {
    /**
     * Runs synchronously on the caller's thread, unlike the callback-based methods below.
     */
    override fun getCurrentProfile(): NetflixResult<CurrentProfile?> {
        logApiCall("getCurrentProfile()")
        return collectMetrics(remote.currentProfile())
    }

    override fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult?>?>) {
        logApiCall("getProfiles(playerIds=$playerIds, callback=$callback)")

        // Each raw string is converted with PlayerId.from, and the results are merged through
        // combineResults and successValues. toSet collapses repeated ids, so ["a", "a"] asks for
        // one profile.
        val ids: Set<PlayerId> = successValues(combineResults(playerIds.map {
            PlayerId.from(it)
        })).toSet()

        // The lookup runs off the caller's thread, and the callback fires only after switching to
        // Main.
        launch {
            val result = collectMetrics(eventHandlers.getProfiles(ids))
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun registerEventHandler(handler: ProfileEventHandler) {
        eventHandlers.register(handler)
    }

    override fun resetPreferredLanguage(callback: Callback<String?>) {
        logApiCall("resetPreferredLanguage")

        launch {
            val result = collectMetrics(eventHandlers.resetPreferredLanguage())
            // Only a non-null language is saved, and the save runs before the callback is posted.
            result.data?.let{ remote.saveLanguage(it) }
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String?>) {
        logApiCall("setPreferredLanguage(preferredLanguage=$preferredLanguage")

        launch {
            val result = collectMetrics(eventHandlers.setPreferredLanguage(preferredLanguage))
            // Persisting mirrors resetPreferredLanguage, so a null result leaves the stored
            // language untouched.
            result.data?.let { remote.saveLanguage(it) }
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun unregisterEventHandler(handler: ProfileEventHandler) {
        eventHandlers.unregister(handler)
    }

    companion object
}
