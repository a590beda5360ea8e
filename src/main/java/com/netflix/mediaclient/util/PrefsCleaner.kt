/*
 * Removes keys from PreferenceUtils' file for the context it was built with; clear and remove do
 * exactly the same.
 */
package com.netflix.mediaclient.util

import android.content.Context

/**
 * Removes the user's state from the SDK's preferences at logout.
 */
class PrefsCleaner(private val context: Context) {
    fun clear(key: String) = PreferenceUtils.remove(context, key)

    fun remove(key: String) = PreferenceUtils.remove(context, key)

    /** The game session id that the session id provider keeps. */
    fun clearNfSessionId() = PreferenceUtils.remove(context, NF_SESSION_ID_KEY)

    companion object {
        // Key in PreferenceUtils' file; renaming it leaves values stored under the old name in
        // place.
        const val NF_SESSION_ID_KEY = "pft_game_session_id"
    }
}
