/*
 * Returns a profile's player config string: fetched from the network when connected, otherwise
 * read from preferences. Each successful fetch stores the response and its request context as JSON
 * under keys built from the profile GUID, and a cached copy is returned only for an equal context.
 * A fetch that throws falls back to that copy, while a null response returns null.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.PreferenceUtils as PrefsStore
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as ConfigNetworkSource
import com.netflix.nfgsdk.internal.request.ConfigRequest

class PlayerConfigCache(
    private val appContext: Context,
    private val source: ConfigNetworkSource
) {
    suspend fun getConfig(
        profileGuid: String,
        context: Map<String, String>
    ): String? {
        // Connectivity decides only the first attempt; a connected fetch that throws still ends in
        // loadCached.
        return if (NetworkUtils.isNetworkConnected(appContext)) {
            fetchAndStore(profileGuid, context)
        } else {
            loadCached(profileGuid, context)
        }
    }

    private suspend fun fetchAndStore(
        profileGuid: String,
        context: Map<String, String>
    ): String? {
        return try {
            val configRequest = ConfigRequest(context, source)
            val response = configRequest.fetch()
            if (response != null) {
                // Storage errors are caught so the fetched response is returned even when saving
                // fails.
                try {
                    // For profile p1 the keys are ngpExperimentationPlayerConfig_p1 and
                    // ngpExperimentationPlayerConfig_p1_context; loadCached builds the same two
                    // strings.
                    val key = "ngpExperimentationPlayerConfig_$profileGuid"
                    val contextKey = "ngpExperimentationPlayerConfig_${profileGuid}_context"
                    val contextJson = GsonProvider.gson.toJson(context)
                    PrefsStore.save(appContext, key, response)
                    PrefsStore.save(appContext, contextKey, contextJson)
                    Log.info(LOG_TAG, "Stored config for profile: $profileGuid, context: $context")
                } catch (e: Exception) {
                    Log.errorWithArgs(LOG_TAG, "Failed to store config for profile: $profileGuid", e)
                }
                response
            } else {
                null
            }
        } catch (t: Throwable) {
            // Any failure building or running the request falls back to the cached config for the
            // same context.
            Log.error(LOG_TAG, "Failed to fetch config from network for profile: $profileGuid", t)
            loadCached(profileGuid, context)
        }
    }

    // A cached config is only returned when it was stored for the same context.
    private fun loadCached(
        profileGuid: String,
        context: Map<String, String>
    ): String? {
        return try {
            val key = "ngpExperimentationPlayerConfig_$profileGuid"
            val contextKey = "ngpExperimentationPlayerConfig_${profileGuid}_context"
            // Without a stored context the config is not returned, even if its own key exists.
            val storedContextJson = PrefsStore.load(appContext, contextKey, null)

            if (storedContextJson == null) {
                Log.info(LOG_TAG, "No cached context found for profile: $profileGuid")
                return null
            }

            // Unparseable or JSON-null stored context becomes an empty map, which matches only an
            // empty requested context.
            val storedContext: Map<String, String> = try {
                 @Suppress("UNCHECKED_CAST")
                 GsonProvider.gson.fromJson(storedContextJson, object : TypeToken<Map<String, String>>() {}.type) as Map<String, String>?
                     ?: emptyMap()
            } catch (e: Exception) {
                Log.w(LOG_TAG, "Failed to parse stored context, treating as empty", e)
                emptyMap()
            }

            // Map equality ignores order: {a=1, b=2} matches {b=2, a=1}, but any added, missing or
            // changed entry returns null.
            if (storedContext != context) {
                Log.info(LOG_TAG, "Context mismatch for profile: $profileGuid. Stored: $storedContext, Requested: $context")
                return null
            }

            PrefsStore.load(appContext, key, null)
        } catch (e: Exception) {
            Log.error(LOG_TAG, "Failed to load cached config for profile: $profileGuid", e)
            null
        }
    }
    
    companion object {
        private const val LOG_TAG = "nf_exp_player_config_cache"
    }
}
