/*
 * Keeps SDK settings as JSON in shared preferences under the key "ngpSdkConfig" and holds an
 * in-memory copy of them. loadConfig parses the stored JSON and merges it with built-in defaults,
 * and falls back to those defaults when nothing is stored or parsing fails; saveConfig writes JSON
 * back. currentSettings fills the in-memory copy on first use. updateSettings and mergeSettings
 * later overwrite chosen fields of that copy from a fresh load, so they may run only after the
 * copy exists. Failures go through ErrorReporter, which logs them and sends an error event.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.mediaclient.util.PreferenceUtils as PrefsStore
import com.netflix.nfgsdk.internal.graphql.data.NgpConfig
import com.netflix.nfgsdk.internal.graphql.data.type.AuthTokenType
import com.netflix.nfgsdk.internal.graphql.data.type.CachePolicy
import com.netflix.nfgsdk.internal.graphql.data.type.CacheType
import com.netflix.nfgsdk.internal.graphql.data.type.CancelState
import com.netflix.nfgsdk.internal.graphql.data.type.HostLocation
import com.netflix.nfgsdk.internal.graphql.data.type.RequestQueueRequestFilter as RequestFilter

class ConfigStore(private val context: Context) {

    /**
     * Lateinit: reading it before currentSettings or the cachedConfig setter assigns it throws
     * UninitializedPropertyAccessException, which is why currentSettings checks isInitialized.
     */
    private lateinit var settings: NgpConfig.Settings

    fun loadConfig(): NgpConfig.Settings {
        val defaultConfig = defaultSettings
        val configString =
            PrefsStore.getString(context, "ngpSdkConfig", null)

        // Null and empty strings both skip parsing, so an empty stored value acts like no stored
        // value and yields the defaults.
        if (configString != null && configString.isNotEmpty()) {
            Log.d("nf_config_runtime", "loadConfigsFromPref configString $configString")
            try {
                val gson = GsonProvider.gson()
                val config = gson.fromJson(configString, NgpConfig.Settings::class.java)

                // The parsed object is combined with the defaults by ConfigMerger.merge rather
                // than returned as parsed.
                return ConfigMerger.merge(config, defaultConfig)
            } catch (e: Exception) {
                // Any exception from parsing or merging is reported with the raw stored string in
                // the message, then control falls through to return the defaults.
                ErrorReporter.report("loadConfigsFromPref failed $configString", e)
            }
        }
        return defaultConfig
    }

    fun saveConfig(config: NgpConfig.Settings?) {
        // A null config writes nothing and leaves the stored value as it was.
        if (config == null) return

        try {
            val gson = GsonProvider.gson()
            val configString = gson.toJson(config)

            Log.d("nf_config_runtime", "storeConfigsToPref configString $configString")
            PrefsStore.putString(context, "ngpSdkConfig", configString)
        } catch (e: Exception) {
            // If serializing throws, the error is reported and preferences stay unchanged.
            ErrorReporter.report("storeConfigsToPref toJson failed $config", e)
        }
    }

    // Refreshes only part of the current settings from the stored config.
    fun updateSettings() {
        val newSettings = loadConfig()
        // settings must already be set, since copy reads it. Preferences are read on each call, so
        // values saved since the last load take effect here, while fields not named, such as
        // cacheOptions and limits, keep their in-memory values.
        settings = settings.copy(
            hostLocation = newSettings.hostLocation,
            cacheType = newSettings.cacheType,
            filters = newSettings.filters,
            cancelState = newSettings.cancelState,
            metricsSettings = newSettings.metricsSettings
        )
    }

    /** The settings in use (loaded on first access), which the config agent updates in place. */
    var cachedConfig: NgpConfig.Settings
        get() = currentSettings()
        set(value) {
            settings = value
        }

    // Loads the settings on first access.
    fun currentSettings(): NgpConfig.Settings = if (::settings.isInitialized) settings else run {
        // The first call loads from preferences and keeps the result. Later calls return that same
        // object until the setter, updateSettings or mergeSettings replaces it.
        val s = loadConfig()
        settings = s
        s
    }

    /**
     * Like updateSettings, but it also replaces cacheOptions, warnings, jurisdiction and
     * authTokenType; limits, verbose and the other unnamed fields stay as in memory. It needs
     * settings set first.
     */
    fun mergeSettings() {
        val newSettings = loadConfig()

        settings = settings.copy(
            cacheOptions = newSettings.cacheOptions,
            warnings = newSettings.warnings,
            hostLocation = newSettings.hostLocation,
            cacheType = newSettings.cacheType,
            filters = newSettings.filters,
            cancelState = newSettings.cancelState,
            metricsSettings = newSettings.metricsSettings,
            jurisdiction = newSettings.jurisdiction,
            authTokenType = newSettings.authTokenType
        )
    }

    /**
     * The companion is named, so callers write ConfigStore.ErrorReporter.report, and loadConfig
     * reads the private defaultSettings directly.
     */
    companion object ErrorReporter {
        // Used when no stored config exists or it cannot be parsed.
        private val defaultSettings: NgpConfig.Settings = NgpConfig.Settings(
            cacheOptions = NgpConfig.CacheOptions(
                verbose = false,
                disk = false,
                breakStoreOnUserSwitch = false,
                allowProcessScopeOverwrite = emptyList(),
                backoff = NgpConfig.Backoff(
                    maxDelay = 60,
                    multiplier = 10,
                    exponent = 10
                ),
                ttlSeconds = 60,
                copyPolicy = CachePolicy.COPY),
            limits = NgpConfig.Limits(recoveryMaxRetryTimes = 100, 0, 0, 0, 0, 0),
            hostLocation = HostLocation.OFFLINE_MENU,
            cacheType = CacheType.NONE,
            verbose = false,
            warnings = false,
            overrideIsTwPLive = true,
            strictPartnerValidation = true,
            filters = NgpConfig.FilterSet(
                filters = listOf(NgpConfig.FilterRule(
                    filter = RequestFilter.SOCIAL,
                    enabled = false
                ))),
            cancelState = CancelState.NONE,
            metricsSettings = NgpConfig.MetricsSettings(
                setToggle = NgpConfig.SetToggle(false),
                getToggle = NgpConfig.EqualsToggle(false),
                modifyToggle = NgpConfig.SnapshotToggle(false),
                userMetrics = NgpConfig.CollectorToggle(false),
            ),
            jurisdiction = null,
            authTokenType = AuthTokenType.UNKNOWN__
        )

        /**
         * Logs the failure under the nf_config_runtime tag. It then sends an ErrorOccurred event
         * of type config that carries the CONFIG_EXCEPTION status value as text, the stack trace,
         * the message, and the session id and SDK type read from NetflixPlatformProvider.
         */
        fun report(message: String, e: Exception) {
            Log.e("nf_config_runtime", message, e)
            val provider = NetflixPlatformProvider
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.config,
                    null,
                    ErrorDetails(
                        "CONFIG_EXCEPTION",
                        StatusCode.CONFIG_EXCEPTION.getValue().toString(),
                        false,
                        Log.getStackTraceString(e),
                        arrayOf(message)
                    ),
                    provider.gamePlaySessionId,
                    provider.gameSdkType,
                    null
                )
            )
        }
    }
}
