/*
 * Applies automation test parameters stored in shared preferences. Each run copies listed keys
 * from a "test_params" JSON string into individual preferences and fills the NGP SDK config
 * override from an asset when none is stored. It then turns the stack, network speed, country and
 * language values into the settings that act on them. The constructor runs this once and registers
 * a receiver so that each matching broadcast logs the preferences and runs it again.
 */
package com.netflix.nfgsdk.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.speed.NetworkSpeed
import com.netflix.mediaclient.net.speed.NetworkSpeedSimulator
import com.netflix.mediaclient.service.deviceauth.Environment as ContentStackTypes
import com.netflix.mediaclient.service.deviceauth.EnvironmentProvider
import com.netflix.mediaclient.util.GsonProvider as GsonUtils
import com.netflix.mediaclient.util.getSharedPreferenceValue
import com.netflix.mediaclient.util.isEmptyValue
import com.netflix.mediaclient.util.putSharedPreferenceValue
import com.netflix.mediaclient.util.removeSharedPreference
import com.netflix.mediaclient.util.stack.ApiStackChange
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as SdkConfigData
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Handles dynamic automation parameters for test scenarios.
 *
 * It loads params during initialization and via broadcast receiver `com.netflix.games.AUTOMATION_PREFS_LOAD`
 *
 * The parameters are loaded from the Android SharedPreferences.
 */
class TestParamsLoader(private val context: Context) {
    companion object {
        private const val LOG_TAG = "nf_TestParamsLoader"
    }

    /**
     * Each key here is synced from the test_params JSON. A non-empty value is written, and a
     * missing or empty one is removed. Later steps read "network_speed", "stack", "country",
     * "language" and "override_ngpSdkConfig".
     */
    private val prefKeys = listOf(
        "stack",
        "country",
        "language",
        "pft_id",
        "pft_dta_run_id",
        "pft_scenario",
        "network_speed",
        "log_game_play_events",
        "enable_menu_2",
        "enable_webview_ui_experience",
        "enable_social_feature_blocking",
        "enable_social_feature_friends",
        "enable_social_feature_reporting",
        "enable_social_feature_settings",
        "notification_delay_duration",
        "enable_nme_ui",
        "override_ngpSdkConfig",
        "automation_guest_mode_transfer_type_merge",
        "automation_guest_mode_fail_create",
        "automation_guest_mode_fail_profile_selection",
        "automation_guest_mode_fail_handle_selection",
        "automation_guest_mode_fail_transfer_call",
        "automation_guest_mode_fail_transfer_call_guest_not_found",
        "automation_guest_mode_fail_transfer_call_guest_is_registered",
        "automation_guest_mode_fail_transfer_call_current_player_is_guest",
        "automation_guest_mode_fail_transfer_call_server_claim_error",
        "automation_guest_mode_fail_registration",
        "automation_kraken_guest_mode_enable",
        "automation_world_of_peppa_pig_enable",
        "automation_puzzled_guest_mode_enable",
        "automation_guest_mode_member_played_before",
        "automation_ngpEnableMessagingEasyMode",
        "automation_ngpDisableAutoPushConsent",
    )

    /**
     * Preferences are logged before loading, so the log shows their state before this run's
     * overrides.
     */
    init {
        Log.d(LOG_TAG, "Logging test preferences at TestParamsLoader constructor")
        logPreferences()
        // This loads common testing params and refreshes NGP config.
        loadStackAndOverrides()

        Log.v(LOG_TAG, "${context.packageName}: Registering testPreferencesLoader receiver")

        val receiver = TestParamsReceiver(this)
        // On API 33 and above, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from
        // reaching this receiver. Older versions pass no flags.
        context.registerReceiver(
            receiver,
            IntentFilter("com.netflix.games.AUTOMATION_PREFS_LOAD"),
            if (Build.VERSION.SDK_INT >= 33) Context.RECEIVER_NOT_EXPORTED else 0
        )
    }

    /**
     * Reads the configuration from "nfg_sdk_config.json" asset file.
     * @return NgpSdkConfig object or null if the file is not found or cannot be parsed
     */
    private fun readSdkConfig(): SdkConfigData.NgpSdkConfig? {
        // Any exception, such as a missing asset, a read failure or bad JSON, yields null. Gson
        // also returns null for empty text.
        return try {
            val inputStream = context.assets.open("nfg_sdk_config.json")
                .bufferedReader()
            val jsonString = inputStream.use {
                it.readText()
            }
            GsonUtils.getGson().fromJson(jsonString, SdkConfigData.NgpSdkConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun logPreferences() {
        val prefs =
            context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
        val allPrefs = prefs.all
        if (allPrefs.isEmpty()) {
            Log.d(LOG_TAG, "Preferences map is empty")
            return
        }
        Log.d(LOG_TAG, "Logging preferences map:")
        allPrefs.forEach { (key, value) ->
            Log.d(LOG_TAG, "$key: $value")
        }
    }

    /** Set the shared prefs used for test launch params */
    fun loadStackAndOverrides() {
        // Test params are loaded first so that stack, speed, country and language values taken
        // from the JSON are already written when the steps below read them.
        loadTestParams()
        loadNetworkSpeed("network_speed")
        loadStack("stack")
        copyPreference(
            "debug_override_preference_country",
            "country"
        )
        copyPreference(
            "debug_override_preference_language",
            "language"
        )
    }

    /**
     * For example, a country value of "us" is stored as "US" under
     * debug_override_preference_country. The source key keeps its value.
     */
    private fun copyPreference(targetKey: String, sourceKey: String) {
        val paramValue = context.getSharedPreferenceValue(sourceKey, null)
        if (paramValue.isEmptyValue()) {
            // Nothing to be done
            return
        }
        // Convert the value in the sharedpref to the expected type
        val transformedValue = paramValue!!.uppercase(Locale.ENGLISH)
        // Copy it from the source key to the target key where it will take effect
        context.putSharedPreferenceValue(targetKey, transformedValue)
    }

    private fun loadStack(paramKey: String) {
        val paramValue = context.getSharedPreferenceValue(paramKey, null)
        if (paramValue.isEmptyValue()) {
            // Nothing to be done
            return
        }

        val transformedValue = paramValue!!.uppercase(Locale.ENGLISH)
        // For example, a stack value of "test" is looked up as "TEST". An unknown name yields an
        // index that isValid rejects.
        val targetStack = ContentStackTypes.indexOf(transformedValue)
        if (!ContentStackTypes.isValid(targetStack)) {
            Log.d(LOG_TAG, "bad userStack choice - ignore $paramValue")
            return
        }
        // Writing is skipped when the target already matches the current environment, so repeated
        // broadcasts with the same stack cause no change.
        val currentStack = EnvironmentProvider.getEnvironment(context).value
        if (targetStack == currentStack) {
            Log.d(
                LOG_TAG,
                "launchStackChoice: $targetStack is already the current stack setting. Nothing to do."
            )
        } else {
            // prepare runs before the new stack index is written.
            ApiStackChange.prepare()
            Log.d(LOG_TAG, "changeApiStack setting stack to: $paramValue")
            context.putSharedPreferenceValue("api_stack_preference", targetStack)
        }
    }

    private fun loadNetworkSpeed(paramKey: String) {
        val paramValue = context.getSharedPreferenceValue(paramKey, null)
        if (paramValue.isEmptyValue()) {
            // Nothing to be done
            return
        }

        // A non-numeric value makes parseInt throw NumberFormatException, which propagates to the
        // caller. The id goes through NetworkSpeed before it is passed to the simulator.
        val intValue = Integer.parseInt(paramValue!!)
        val networkSpeed = NetworkSpeed
            .fromSpeedId(intValue)
        NetworkSpeedSimulator.setSpeed(context, networkSpeed.speedId())
    }

    private fun loadTestParams() {
        val testParams = readTestParams()
        if (testParams != null) {
            // Nothing is synced when test_params is absent, so existing values for these keys stay
            // untouched.
            for (key in prefKeys) {
                val value =
                    testParams.optString(key)
                // optString returns "" for a missing key and converts other types to text, so true
                // is stored as "true" and 3 as "3". An explicit empty string also removes the key.
                if (value.isEmpty()) {
                    // Not found in the test params JSON, remove from shared prefs (if exists)
                    context.removeSharedPreference(key)
                } else {
                    context.putSharedPreferenceValue(key, value)
                }
            }
        }
        // Load the SDK config from assets when no override is stored
        val ngpSdkConfig =
            context.getSharedPreferenceValue("override_ngpSdkConfig", null)
        // "override_ngpSdkConfig" is in prefKeys, so a value from test params is written first and
        // takes precedence. The asset only fills a null or blank override.
        if (ngpSdkConfig.isNullOrBlank()) {
            val sdkConfig = readSdkConfig()
            if (sdkConfig != null) {
                Log.v(LOG_TAG, "SDK config loaded from assets: $sdkConfig")
                context.putSharedPreferenceValue(
                    "override_ngpSdkConfig",
                    GsonUtils.getGson().toJson(sdkConfig)
                )
            } else {
                Log.d(
                    LOG_TAG,
                    "SDK config file nfg_sdk_config.json not found or invalid"
                )
            }
        }
    }

    private fun readTestParams(): JSONObject? {
        val automationParams =
            context.getSharedPreferenceValue("test_params", null)
                ?: run {
                    Log.d(LOG_TAG, "Automation test params not found")
                    return null
                }
        return try {
            JSONObject(automationParams)
        } catch (e: JSONException) {
            Log.d(LOG_TAG, "Unable to parse automation test params: $e")
            // Unparsable text yields an empty object rather than null. With an empty object,
            // loadTestParams removes every key in prefKeys, while a missing preference leaves them
            // all in place.
            JSONObject()
        }
    }

    /**
     * The receiver ignores the intent contents and reruns the same two steps the constructor runs,
     * using the loader's own context.
     */
    private class TestParamsReceiver(private val manager: TestParamsLoader) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            manager.logPreferences()
            manager.loadStackAndOverrides()
        }
    }
}
