package com.netflix.nfgsdk.internal.storage.encryption

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.msl.SecureStoreProvider
import com.netflix.mediaclient.util.Base64Utils as EncodingUtils
import com.netflix.mediaclient.util.SecurePreferences as EncryptedPrefs
import com.netflix.mediaclient.util.StringUtils
import java.security.SecureRandom

/**
 * Handles database key generation.
 * The key is either retrieved from secure storage or generated if it has not been
 * done so yet.
 * The secure storage can either be the MSL secure store or the encrypted preferences.
 */
class DatabaseKeyHandler(private val context: Context, private val name: String) {
    companion object {
        private const val TAG = "nf_cloud_databaseKeyHandler"
    }

    private val prefs : EncryptedPrefs by lazy {
        EncryptedPrefs(context)
    }

    private val useMslStore = true

    /**
     * Retrieves or generates key.
     */
    fun key(): CharArray {
        val key = if (useMslStore) {
            loadFromMsl()
        } else {
            loadFromPrefs()
        }
        // A null or empty stored value counts as no key, so a new one is generated.
        if (key != null && StringUtils.isNotEmpty(key)) {
            return key.toCharArray()
        }

        // Doesn't exists. Generate random key.
        val random = ByteArray(32)
        SecureRandom.getInstanceStrong().nextBytes(random)
        val newKey = EncodingUtils.encode(random)
        if(useMslStore) {
            // A failed store is logged and thrown, so a key that was not saved is never returned.
            if (!SecureStoreProvider.getSecureStore().put(name, newKey)) {
                Log.error(TAG, "Failed to store key in MSL secure store")
                throw IllegalStateException("Database key could not be stored")
            }
        } else {
            try {
                prefs.put(name, newKey)
            } catch (the: Throwable) {
                Log.error(TAG, the, "Failed to put in encrypted pref")
            }
        }

        return newKey.toCharArray()
    }

    /**
     * Returns the key from the MSL store.
     * If it could not be loaded, null will be returned.
     */
    private fun loadFromMsl(): String? =
        try {
            // Any Throwable here, Errors included, is logged and turned into null.
            SecureStoreProvider.getSecureStore().get(name)
        } catch (the: Throwable) {
            Log.error(TAG, the, "Failed to load MSL store from secure store")
            null
        }

    /**
     * Returns the key from the encrypted prefs.
     * If it could not be loaded, null will be returned.
     */
    private fun loadFromPrefs(): String? {
        return try {
            prefs.get(name)
        } catch (t: Throwable) {
            Log.error(TAG, t, "Failed to get from encrypted pref")
            null
        }
    }

    /**
     * Check if a key exists for this handler.
     */
    fun hasKey() : Boolean {
        val key = if (useMslStore) {
            loadFromMsl()
        } else {
            loadFromPrefs()
        }
        // Never generates a key; true only when a non-empty value is already stored.
        return StringUtils.isNotEmpty(key)
    }
}
