/*
 * The encrypted file is opened lazily on first use, so building the object does no keystore work.
 * Any failure to open surfaces inside an accessor's try block and is caught there.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.netflix.mediaclient.Log

/**
 * Stores longs and strings in an encrypted SharedPreferences file. Failures are logged and
 * reported through the return values instead of being thrown.
 */
class SecurePreferences(
    private val context: Context
) {

    /**
     * Lazy initialisation caches only a success; if createPrefs throws, the next access tries
     * again.
     */
    private val prefs by lazy {
        createPrefs()
    }

    @JvmField
    var preferences: SharedPreferences? = null

    fun getLong(key: String): Long {
        return try {
            // -1 stands for both a missing key and a read failure, so a stored -1 cannot be told
            // apart from either.
            prefs.getLong(key, -1L)
        } catch (t: Throwable) {
            Log.error(TAG, "Failed to get long preferences!", t)
            -1L
        }

    }

    fun putLong(key: String, value: Long): Boolean {
        return try {
            // apply queues the write asynchronously, so true means the edit was accepted, not that
            // it reached disk.
            prefs.edit()
                .putLong(key, value)
                .apply()
            true
        } catch (t: Throwable) {
            Log.error(TAG, "Failed to save to long preferences!", t)
            false
        }
    }

    /**
     * A null value removes the key, as SharedPreferences does for putString.
     */
    fun putString(key: String, value: String?): Boolean {
        return try {
            prefs.edit()
                .putString(key, value)
                .apply()
            true
        } catch (t: Throwable) {
            Log.error(TAG, "Failed to save to string preferences!", t)
            false
        }
    }

    fun getString(key: String): String? {
        return try {
            prefs.getString(key, null)
        } catch (t: Throwable) {
            Log.error(TAG, "Failed to get string preferences!", t)
            null
        }
    }

    private fun createPrefs(): SharedPreferences {
        val applicationContext = context.applicationContext
        // Returns the alias of an AES-256-GCM key in the Android Keystore and creates the key if
        // it does not exist yet.
        val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Keys are encrypted with AES-256-SIV and values with AES-256-GCM.
        return EncryptedSharedPreferences.create("nfgsdk_encrypted_shared_prefs",
            masterKeyAlias,
            applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    companion object {
        private const val TAG = "nf_securepref"
    }

    fun put(key: String, value: String): Boolean = putString(key, value)

    fun get(key: String): String? = getString(key)
}
