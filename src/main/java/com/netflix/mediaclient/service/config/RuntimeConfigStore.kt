/*
 * Saves the server's NgpSdkConfigQuery answer as its JSON response in private preferences and
 * converts it with Data.from. The converted value lives in a companion field shared by all
 * instances. The config getter fills it from storage on first read, save replaces it, clear
 * empties it and restore reloads it.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import com.apollographql.apollo.api.composeJsonResponse
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.RuntimeConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.RuntimeConfigQuery.Data
import okio.Buffer

/**
 * The runtime config: the SDK config that the server last gave (its NgpSdkConfig answer), kept on
 * the device so that it holds across starts, and read under the names that the SDK config agent
 * uses ([RuntimeConfigQuery.Data]). The config held is the same for every store of the process: clear() drops it
 * from memory, restore() reads the stored one back.
 */
class RuntimeConfigStore(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The config held; empty before any config was fetched or after clear(). */
    val config: Data
        get() = held ?: load().also { held = it }

    /** Keeps the server's answer on the device and holds it. */
    fun save(answer: NgpSdkConfigQuery.Data) {
        // apply writes in the background while held changes at once, so readers see the new config
        // before it is on disk.
        prefs.edit().putString(KEY_CONFIG, QUERY.composeJsonResponse(answer)).apply()
        held = Data.from(answer.ngpSdkConfig)
    }

    fun clear() {
        // Sets an empty Data rather than null, so the config getter does not reload from storage.
        // The config stays empty until restore or save runs, and the stored JSON is untouched.
        held = Data()
    }

    fun restore() {
        held = load()
    }

    private fun load(): Data {
        val json = prefs.getString(KEY_CONFIG, null) ?: return Data()
        return try {
            QUERY.parseResponse(Buffer().writeUtf8(json).jsonReader()).data
                ?.let { Data.from(it.ngpSdkConfig) } ?: Data()
        } catch (e: Exception) {
            // Unreadable stored JSON is logged and treated as no config; the stored string is left
            // in place.
            logError("stored runtime config unreadable", e)
            Data()
        }
    }

    companion object {
        private const val TAG = "nf_runtime_config"
        private const val PREFS_NAME = "nf_runtime_config"
        private const val KEY_CONFIG = "sdk_config"
        private val QUERY = NgpSdkConfigQuery(null)

        @Volatile
        private var held: Data? = null

        fun logError(message: String, e: Throwable) {
            Log.e(TAG, e, message)
        }
    }
}
