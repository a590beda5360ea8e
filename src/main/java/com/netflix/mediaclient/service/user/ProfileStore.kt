/*
 * Stores one JSON string per profile in app preferences and reads it back, keyed by a fixed prefix
 * plus the profile id, so set and get must be given the same id.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * Data kept on the device for each profile, by profile id (the user manager keeps a locked
 * profile's data here).
 */
class ProfileStore(private val context: Context) {
    fun set(profileGuid: String, json: String?) = PreferenceUtils.set(context, KEY_PREFIX + profileGuid, json)

    fun get(profileGuid: String): String? = PreferenceUtils.get(context, KEY_PREFIX + profileGuid, null)

    private companion object {
        // For profile id "abc" the key is useragent_profile_data_abc.
        const val KEY_PREFIX = "useragent_profile_data_"
    }
}
