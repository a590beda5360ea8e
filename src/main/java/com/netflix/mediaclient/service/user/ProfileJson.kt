/*
 * set turns each profile's toString output back into a JSONObject and stores the array. parse
 * rebuilds UserProfileImpl objects from that array, so a round trip depends on toString writing
 * valid JSON. The other functions are aliases of one completeness check.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The account's profiles as kept on the device: a JSON array of the profiles' own JSON (what
 * UserProfileImpl.toString writes and its JSON constructor reads).
 */
object ProfileJson {
    private const val TAG = "nf_profile_json"
    private const val PROFILES_KEY = "useragent_userprofiles_data"

    @JvmStatic
    fun set(context: Context, profiles: List<UserProfile>?) {
        // A null list stores null, not an empty array. A profile whose toString is not JSON makes
        // JSONObject throw, and nothing is stored.
        val json = profiles?.let { list -> JSONArray().also { array -> list.forEach { array.put(JSONObject(it.toString())) } } }
        PreferenceUtils.set(context, PROFILES_KEY, json?.toString())
    }

    @JvmStatic
    fun parse(json: String?): MutableList<UserProfile>? {
        // Null and empty text both mean no stored profiles.
        if (json.isNullOrEmpty()) return null
        return try {
            val array = JSONArray(json)
            // An entry that is not a JSON object throws JSONException, and the whole list is
            // discarded, not just that entry.
            MutableList<UserProfile>(array.length()) { UserProfileImpl(array.getJSONObject(it)) }
        } catch (e: JSONException) {
            Log.e(TAG, e, "stored profiles unreadable")
            null
        }
    }

    /**
     * A profile is incomplete when there is none, or when its handle is required and it has none
     * yet.
     */
    @JvmStatic
    fun isProfileIncomplete(profile: UserProfile?): Boolean =
        profile == null || profile.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty()

    @JvmStatic
    fun isIncomplete(profile: UserProfile?): Boolean = isProfileIncomplete(profile)

    /** The profile screens' names for [isProfileIncomplete]: the profile still needs its handle. */
    @JvmStatic
    fun requiresHandleFlow(profile: UserProfile?): Boolean = isProfileIncomplete(profile)

    @JvmStatic
    fun needsHandleCreation(profile: UserProfile?): Boolean = isProfileIncomplete(profile)
}
