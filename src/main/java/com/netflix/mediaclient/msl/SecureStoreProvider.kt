/*
 * Hands out one SecurePreferences for the whole process.
 */
package com.netflix.mediaclient.msl

import com.netflix.games.ApplicationHolder
import com.netflix.mediaclient.util.SecurePreferences

/**
 * The device's secure store, in which the SDK keeps its secrets by name (the encrypted databases'
 * keys, DatabaseKeyHandler): the application's encrypted preferences, whose master key stays in the
 * Android keystore.
 */
object SecureStoreProvider {
    /**
     * Created on the first getSecureStore call, so ApplicationHolder must have the context by
     * then; lazy is synchronized by default.
     */
    private val store: SecurePreferences by lazy { SecurePreferences(ApplicationHolder.getAppContext()) }

    @JvmStatic
    fun getSecureStore(): SecurePreferences = store
}
