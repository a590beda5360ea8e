/*
 * Keeps one offline token in preferences under a fixed key; reading gives an empty string instead
 * of null, and clearing writes null to that key.
 */
package com.netflix.nfgsdk.internal.session

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

class OfflineTokenStore(private val context: Context) : OfflineTokenStorage {
    override fun offlineToken(): String {
        return PreferenceUtils.readIdWithDefault(context, "pref_ngp_offlinetoken", "").orEmpty()
    }

    override fun saveOfflineToken(offlineToken: String?) {
        PreferenceUtils.writeIdWithDefault(context, "pref_ngp_offlinetoken", offlineToken)
    }

    override fun clearOfflineToken() {
        PreferenceUtils.writeIdWithDefault(context, "pref_ngp_offlinetoken", null)
    }
}
