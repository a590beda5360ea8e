/*
 * A single process-wide instance holds the flag. Every read or write replaces it with a new Flag
 * in a volatile field, so other threads see either the old object or the new one.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * Whether the signed-in user has to accept the terms of use before going on (the user state
 * SignedInAwaitTos): one flag for the process, kept on the device. The user manager names it
 * Metrics; create(context) reads the flag, setEnabled stores it.
 */
class Metrics private constructor() {
    /** The flag as last read or set; null until create(context) has read it. */
    @Volatile
    var logger: Flag? = null
        private set

    fun create(context: Context) {
        // A flag that was never stored reads as false.
        logger = Flag(PreferenceUtils.getBooleanPref(context, KEY, false))
    }

    fun setEnabled(context: Context, enabled: Boolean) {
        PreferenceUtils.putBooleanPref(context, KEY, enabled)
        logger = Flag(enabled)
    }

    class Flag(val isEnabled: Boolean)

    companion object {
        private const val KEY = "useragent_await_tos"
        /**
         * Built eagerly with the class, so every create() returns this same object.
         */
        private val instance = Metrics()

        @JvmStatic
        fun create(): Metrics = instance
    }
}
