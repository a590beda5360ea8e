/*
 * Reads and writes the two preferences that select the server: the environment as an int and the
 * API endpoint as a string.
 */
package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The environment and the server that the SDK talks to, as the host or a test sets them: the API
 * endpoint (the base URL of the SDK's servers) is a setting; the code names no address of its own.
 */
object EnvironmentProvider {
    /** Preference that holds the API endpoint, e.g. "https://host:port"; the host or a test writes it. */
    const val API_ENDPOINT_PREF = "nf_api_endpoint"

    /** Preference that holds the environment's value (Environment.getValue()), the API stack that test automation sets; PROD when unset. */
    const val ENVIRONMENT_PREF = "api_stack_preference"

    /**
     * An unset preference falls back to PROD's value, so a device with no setting counts as
     * production.
     */
    @JvmStatic
    fun getEnvironment(context: Context): Environment =
        Environment.fromValue(PreferenceUtils.getInt(context, ENVIRONMENT_PREF, Environment.PROD.value))

    /** The API endpoint without a trailing slash; throws when none has been set. */
    @JvmStatic
    fun getApiEndpoint(context: Context): String =
        PreferenceUtils.getStringPref(context, API_ENDPOINT_PREF, null)?.trimEnd('/')
            ?: throw IllegalStateException("No API endpoint set (preference $API_ENDPOINT_PREF)")

    @JvmStatic
    fun setApiEndpoint(context: Context, endpoint: String) {
        PreferenceUtils.putStringPref(context, API_ENDPOINT_PREF, endpoint)
    }
}
