/*
 * Converts the app configuration response to and from AppConfig. fromJson reads up to ten fields
 * in whatever order they arrive and sends each to its own adapter: nested objects go to object
 * adapters, two fields go to adapters from app.adapters, and the four flags go to
 * NullableBooleanAdapter. It then builds AppConfig once the object is exhausted. Every field is
 * optional, so a missing or null value stays null instead of causing a failure. toJson writes all
 * ten fields in RESPONSE_NAMES order and emits JSON null for absent values.
 */
package app.graphql.adapters

import app.adapters.ModeTypeAdapter
import app.adapters.ScalarWrapperAdapterR
import app.media.MenuSource
import app.media.ModeType
import app.ngp.AppConfig
import app.ngp.AuthSettings
import app.ngp.FilterList
import app.ngp.NgpPlayerGateConfig
import app.ngp.ThresholdConfig
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AppConfigAdapter : Adapter<AppConfig> {
  /**
   * Positions in this list are the indices that the when branches in fromJson match on, so
   * reordering or inserting a name means renumbering those branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf("androidSdkConfig", "appQoeConfig",
      "ngpHomeExperience", "ngpPostLoginNavigation", "isRemoteDebugLoggerEnabled",
      "isPlayerAttributionEnabled", "isLegacyGamerProfileIdSupported",
      "isLegacyGamerAccessTokenSupported", "ngpFeatureEntitlements", "ngpPlayerGateConfig")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppConfig {
    var _androidSdkConfig: AuthSettings? = null
    var _appQoeConfig: ThresholdConfig? = null
    var _ngpHomeExperience: MenuSource? = null
    var _ngpPostLoginNavigation: ModeType? = null
    var _isRemoteDebugLoggerEnabled: Boolean? = null
    var _isPlayerAttributionEnabled: Boolean? = null
    var _isLegacyGamerProfileIdSupported: Boolean? = null
    var _isLegacyGamerAccessTokenSupported: Boolean? = null
    var _ngpFeatureEntitlements: FilterList? = null
    var _ngpPlayerGateConfig: NgpPlayerGateConfig? = null
    // Each value is read by its adapter as selectName reaches that field. A repeated name simply
    // overwrites the earlier value, and the loop ends on any index not in the list.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() without buffering streams the nested object straight into AuthSettingsAdapter, and
        // nullable() lets a JSON null through as null.
        0 -> _androidSdkConfig = AuthSettingsAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        1 -> _appQoeConfig = ThresholdConfigAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        // The home experience and post-login navigation fields are converted by adapters from
        // app.adapters, not by Apollo built-ins, and each is wrapped in nullable().
        2 -> _ngpHomeExperience = ScalarWrapperAdapterR.nullable()
            .fromJson(reader, customScalarAdapters)
        3 -> _ngpPostLoginNavigation = ModeTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
        // NullableBooleanAdapter keeps true, false and JSON null apart. A flag the server omits
        // also stays null, because its branch never runs.
        4 -> _isRemoteDebugLoggerEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> _isPlayerAttributionEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> _isLegacyGamerProfileIdSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> _isLegacyGamerAccessTokenSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> _ngpFeatureEntitlements = Entitlements.obj().nullable().fromJson(reader, customScalarAdapters)
        9 -> _ngpPlayerGateConfig = GateSettings.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is checked with !!, so even an empty JSON object yields an AppConfig whose
    // properties are all null.
    return AppConfig(
      androidSdkConfig = _androidSdkConfig,
      appQoeConfig = _appQoeConfig,
      ngpHomeExperience = _ngpHomeExperience,
      ngpPostLoginNavigation = _ngpPostLoginNavigation,
      isRemoteDebugLoggerEnabled = _isRemoteDebugLoggerEnabled,
      isPlayerAttributionEnabled = _isPlayerAttributionEnabled,
      isLegacyGamerProfileIdSupported = _isLegacyGamerProfileIdSupported,
      isLegacyGamerAccessTokenSupported = _isLegacyGamerAccessTokenSupported,
      ngpFeatureEntitlements = _ngpFeatureEntitlements,
      ngpPlayerGateConfig = _ngpPlayerGateConfig
    )
  }

  /**
   * Field order here matches RESPONSE_NAMES, and each name is written even when its value is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppConfig) {
    writer.name("androidSdkConfig")
    AuthSettingsAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.androidSdkConfig)
    writer.name("appQoeConfig")
    ThresholdConfigAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.appQoeConfig)
    writer.name("ngpHomeExperience")
    ScalarWrapperAdapterR.nullable().toJson(writer, customScalarAdapters, value.ngpHomeExperience)
    writer.name("ngpPostLoginNavigation")
    ModeTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpPostLoginNavigation)
    writer.name("isRemoteDebugLoggerEnabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.isRemoteDebugLoggerEnabled)
    writer.name("isPlayerAttributionEnabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.isPlayerAttributionEnabled)
    writer.name("isLegacyGamerProfileIdSupported")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.isLegacyGamerProfileIdSupported)
    writer.name("isLegacyGamerAccessTokenSupported")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.isLegacyGamerAccessTokenSupported)
    writer.name("ngpFeatureEntitlements")
    Entitlements.obj().nullable().toJson(writer,
        customScalarAdapters, value.ngpFeatureEntitlements)
    writer.name("ngpPlayerGateConfig")
    GateSettings.obj().nullable().toJson(writer,
        customScalarAdapters, value.ngpPlayerGateConfig)
  }
}
