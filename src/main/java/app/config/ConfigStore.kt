/*
 * Keeps the app configuration in preferences as Gson JSON and serves it through an in-memory
 * cache. saveConfig serializes and stores a config, and loadConfig reads it back and fills absent
 * fields from the built-in defaults. getConfig calls loadConfig once and then returns the cached
 * result. saveConfig does not touch the cache, so a config saved after the first getConfig is not
 * returned until cachedConfig is reset or loadConfig is called.
 */
package app.config

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils as PreferenceStore
import app.media.Category
import app.media.MenuSource
import app.media.ModeType
import app.ngp.AppConfig
import app.ngp.AuthSettings
import app.ngp.FilterList
import app.ngp.ItemFilter
import app.ngp.ThresholdConfig

class ConfigStore(private val context: Context) {
    companion object {
        private val errorReporter = ErrorReporter()
        /**
         * Returned whenever nothing is stored or parsing fails, and used as the source of fallback
         * values in mergeConfigs.
         */
        private val defaultConfig : AppConfig = AppConfig(
                        authSettings = AuthSettings(
                                authLessThanEighteen = false,
                                authEighteenPlus = false,
                                authYearsMin = false,
                                authUppArms = emptyList()
                                ),
                        thresholds = ThresholdConfig(
                                        ageKids = 100,
                                        ageAdults = 0,
                                        costTickets = 0,
                                        sessionTickets = 0,
                                        costAmount = 0,
                                        countUps = 0
                        ),
                        menuSource = MenuSource.OFFLINE_MENU,
                        modeType = ModeType.NONE,
                        allowLessThanEighteen = false,
                        allowEighteenPlus = false,
                        allowUpp = true,
                        allowArms = true,
                        authUppArms = FilterList(listOf(ItemFilter(Category.SOCIAL, false))),
                        ngpPlayerGate = null
                )

        /**
         * Fields missing from the stored JSON come back null from Gson, so each remote field is
         * kept unless it is null, in which case the default's value is used.
         */
        private fun mergeConfigs(remote: AppConfig, defaults: AppConfig): AppConfig {
            return AppConfig(
                // Missing auth fields fall back to the built-in default config
                authSettings = remote.authSettings?.let { rAuth ->
                    val dAuth = defaultConfig.authSettings!!
                    // Auth settings merge field by field. For example, a remote block holding only
                    // authEighteenPlus = true keeps that value and takes false for the other two
                    // flags and the empty list; a null block takes the whole default.
                    AuthSettings(
                        authLessThanEighteen = rAuth.authLessThanEighteen ?: dAuth.authLessThanEighteen,
                        authEighteenPlus = rAuth.authEighteenPlus ?: dAuth.authEighteenPlus,
                        authYearsMin = rAuth.authYearsMin ?: dAuth.authYearsMin,
                        authUppArms = rAuth.authUppArms ?: dAuth.authUppArms
                    )
                } ?: defaultConfig.authSettings,
                thresholds = remote.thresholds ?: defaults.thresholds,
                allowLessThanEighteen = remote.allowLessThanEighteen ?: defaults.allowLessThanEighteen,
                allowEighteenPlus = remote.allowEighteenPlus ?: defaults.allowEighteenPlus,
                allowUpp = remote.allowUpp ?: defaults.allowUpp,
                allowArms = remote.allowArms ?: defaults.allowArms,
                ngpPlayerGate = remote.ngpPlayerGate ?: defaults.ngpPlayerGate,
                menuSource = remote.menuSource ?: defaults.menuSource,
                modeType = remote.modeType ?: defaults.modeType,
                // The filter list is always reset to its default
                authUppArms = FilterList(listOf(ItemFilter(Category.SOCIAL, false)))
            )
        }
    }

    fun saveConfig(config: AppConfig?) {
        // A null config is ignored, and the stored value is left unchanged.
        if (config == null) return

        try {
            val json = com.netflix.mediaclient.util.JsonSerializer.gson.toJson(config)
            Log.debug("", "" + json)
            PreferenceStore.putString(context, "", json)
        } catch (ex: Exception) {
            // Serialization failures are reported and swallowed, so the previously stored JSON
            // stays in place.
            errorReporter.logError("" + config, ex)
        }
    }

    /**
     * Null until the first getConfig call; it is public, so callers can set or clear it directly.
     */
    var cachedConfig: AppConfig? = null

    fun getConfig(): AppConfig {
        if (cachedConfig != null) return cachedConfig!!
        cachedConfig = loadConfig()
        return cachedConfig!!
    }

    fun loadConfig(): AppConfig {
        val json = PreferenceStore.getString(context, "", null)
        // Null or empty stored text returns the defaults without calling mergeConfigs.
        if (json.isNullOrEmpty()) return defaultConfig

        Log.debug("", "" + json)
        return try {
            val config = com.netflix.mediaclient.util.JsonSerializer.gson.fromJson(json, AppConfig::class.java)
            mergeConfigs(config, defaultConfig)
        } catch (ex: Exception) {
            // Any parse failure is logged with the raw JSON and falls back to the defaults, never
            // throwing to the caller.
            errorReporter.logError("" + json, ex)
            defaultConfig
        }
    }
}
