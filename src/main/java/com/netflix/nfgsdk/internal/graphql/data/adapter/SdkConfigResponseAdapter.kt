/*
 * Converts the JSON of the NgpSdkConfig query response into its nested config data classes and
 * back, with one Adapter object per class, all grouped in SdkConfigResponseAdapter. Reading starts
 * at SdkConfigDataAdapter, which hands the ngpSdkConfig object to NgpSdkConfigAdapter, which in
 * turn passes each nested object to its own adapter wrapped with obj() and each enum-like field to
 * an adapter from the type.adapter package. Every fromJson has the same shape: local holders start
 * at null, a loop matches keys by their position in the adapter's fieldNames list, and the
 * collected values go into the data class constructor, with missingField raising for required
 * fields. Every toJson writes each field name and value in fieldNames order, nulls included. The
 * adapters hold no mutable state, so they can be shared freely.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.AndroidSdkConfig
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.AppQoeConfig
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Blocking
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Entitlement
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Friends
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpFeatureEntitlements
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpPlayerGateConfig
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSdkConfig
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSocialFeatureFlags
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.PlayerAgeGate
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Reporting
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Settings
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.WebViewConfig
import com.netflix.nfgsdk.internal.graphql.data.type.RequestQueueRequestFilter
import com.netflix.nfgsdk.internal.graphql.data.type.PageType
import com.netflix.nfgsdk.internal.graphql.data.type.MergeStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGPHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageCache
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EntitlementNamespaceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GateLocationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GuestTransferExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NgpHomeExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageLoaderImageCacheAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NgpSocialExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SignupCopyActionAdapter

/** This class contains the JSON adapters for each config data class. **/
internal object SdkConfigResponseAdapter {

    /**
     * Reads and writes AndroidSdkConfig, whose seven fields are all optional. None of them goes
     * through missingField, so an empty object yields an instance with every property null.
     */
    internal object AndroidSdkConfigAdapter: Adapter<AndroidSdkConfig> {
        /**
         * The index of each name in this list is the branch number in the when of fromJson.
         * Inserting or reordering a name without renumbering the branches would store values in
         * the wrong holders. For example, "ssoRevokedAppPackages" sits at index 3 and is read by
         * branch 3.
         */
        private val fieldNames = listOf(
            "isDeviceIdTokenDisabled", "isSharedLogoutDisabled", "isSsoDisabled", "ssoRevokedAppPackages", "webViewConfig", "signupAccountRefreshRate", "signupCopyAction"
        )

        /**
         * Reads only the keys, because the obj() wrapper used by NgpSdkConfigAdapter opens and
         * closes the surrounding object. Keys may arrive in any order, since each one is matched
         * by name rather than by position in the JSON.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidSdkConfig {
            // A holder left null can't be told apart from a key that was sent with an explicit
            // null value. Both reach the constructor as null.
            var _isDeviceIdTokenDisabled: Boolean? = null
            var _isSharedLogoutDisabled: Boolean? = null
            var _isSsoDisabled: Boolean? = null
            var _ssoRevokedAppPackages: List<String?>? = null
            var _webViewConfig: WebViewConfig? = null
            var _signupAccountRefreshRate: Int? = null
            var _signupCopyAction: AndroidSignupAction? = null

            // Loops until selectName returns a value with no matching branch, which ends reading
            // for this object. A key that appears twice is read twice, and the later value
            // overwrites the earlier one.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> _isDeviceIdTokenDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _isSharedLogoutDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _isSsoDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Both the list and each element are nullable. So ["a", null] becomes a
                    // two-element list holding "a" and null, and a JSON null for the whole key
                    // gives a null list.
                    3 -> _ssoRevokedAppPackages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    // nullable() lets an explicit null through, and otherwise obj() handles the
                    // braces of the nested object. Inside it, WebViewConfigAdapter still requires
                    // all three timeouts, so a webViewConfig that is present but partial makes
                    // this whole parse fail.
                    4 -> _webViewConfig = WebViewConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> _signupAccountRefreshRate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Enum-like values go through SignupCopyActionAdapter without obj(), because
                    // they are read as single values rather than as objects.
                    6 -> _signupCopyAction = SignupCopyActionAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Passes the holders straight through with no defaults, so absent flags stay null for
            // the caller to interpret.
            return AndroidSdkConfig(
                isDeviceIdTokenDisabled = _isDeviceIdTokenDisabled,
                isSharedLogoutDisabled = _isSharedLogoutDisabled,
                isSsoDisabled = _isSsoDisabled,
                ssoRevokedAppPackages = _ssoRevokedAppPackages,
                webViewConfig = _webViewConfig,
                signupAccountRefreshRate = _signupAccountRefreshRate,
                signupCopyAction = _signupCopyAction,
            )
        }

        /**
         * Writes every field, null or not, in fieldNames order. The surrounding braces come from
         * the obj() wrapper that calls this method.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AndroidSdkConfig) {
            writer.name("isDeviceIdTokenDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDeviceIdTokenDisabled)

            writer.name("isSharedLogoutDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSharedLogoutDisabled)

            writer.name("isSsoDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSsoDisabled)

            writer.name("ssoRevokedAppPackages")
            // Uses the same list().nullable() chain as fromJson, so null elements and a null list
            // are written in the shape the reading side accepts.
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.ssoRevokedAppPackages)

            writer.name("webViewConfig")
            WebViewConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.webViewConfig)

            writer.name("signupAccountRefreshRate")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.signupAccountRefreshRate)

            writer.name("signupCopyAction")
            SignupCopyActionAdapter.nullable().toJson(writer, customScalarAdapters, value.signupCopyAction)
        }
    }

    /**
     * Entry point for the query's data object, which holds the single required ngpSdkConfig
     * object.
     */
    internal object SdkConfigDataAdapter: Adapter<Data> {
        private val fieldNames = listOf(
            "ngpSdkConfig"
        )

        /**
         * Like the other adapters here, this one reads keys only and does not open the object
         * itself.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var _ngpSdkConfig: NgpSdkConfig? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // The nested value goes through obj() but not nullable(), so it must be a JSON
                    // object.
                    0 -> _ngpSdkConfig = NgpSdkConfigAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField raises instead of returning when the key never appeared, so a response
            // without ngpSdkConfig produces no Data at all.
            return Data(
                ngpSdkConfig = _ngpSdkConfig ?: missingField(reader, "ngpSdkConfig"),
            )
        }

        /**
         * Writes the one required field through the same obj() adapter used for reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpSdkConfig")
            NgpSdkConfigAdapter.obj().toJson(writer, customScalarAdapters, value.ngpSdkConfig)
        }
    }

    /**
     * Blocking holds one required flag. BlockingAdapter, FriendsAdapter, ReportingAdapter and
     * SettingsAdapter share this shape and differ only in the class they build.
     */
    internal object BlockingAdapter: Adapter<Blocking> {
        private val fieldNames = listOf(
            "enabled"
        )

        /**
         * Called through obj() from NgpSocialFeatureFlagsAdapter, so the reader is already inside
         * the blocking object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Blocking {
            var _enabled: Boolean? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // Unlike NullableBooleanAdapter, used elsewhere in this object, BooleanAdapter
                    // has no null path, so the value must be a JSON boolean.
                    0 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If the key is absent, missingField raises, and the enclosing NgpSocialFeatureFlags
            // parse fails along with it.
            return Blocking(
                enabled = _enabled ?: missingField(reader, "enabled"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Blocking) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Central adapter for NgpSdkConfig. It combines the nested object adapters and the enum-like
     * type adapters into one object with thirteen optional fields.
     */
    internal object NgpSdkConfigAdapter: Adapter<NgpSdkConfig> {
        /**
         * Indices 0 to 12 map one-to-one onto the when branches below. For example,
         * "ngpSocialFeatureFlags" is index 10 and is read by branch 10.
         */
        private val fieldNames = listOf(
            "androidSdkConfig", "appQoeConfig", "ngpHomeExperience", "ngpPostLoginNavigation", "isRemoteDebugLoggerEnabled", "isPlayerAttributionEnabled", "isLegacyGamerProfileIdSupported", "isLegacyGamerAccessTokenSupported", "ngpFeatureEntitlements", "ngpSocialExperience", "ngpSocialFeatureFlags", "ngpPlayerGateConfig", "guestTransferExperience"
        )

        /**
         * All thirteen fields are optional at this level, but the required fields inside nested
         * objects still apply. An appQoeConfig that is present but lacks one percentage makes this
         * whole call fail, rather than yielding a null appQoeConfig.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfig {
            var _androidSdkConfig: AndroidSdkConfig? = null
            var _appQoeConfig: AppQoeConfig? = null
            var _ngpHomeExperience: NGPHomeExperience? = null
            var _ngpPostLoginNavigation: ImageLoaderImageCache? = null
            var _isRemoteDebugLoggerEnabled: Boolean? = null
            var _isPlayerAttributionEnabled: Boolean? = null
            var _isLegacyGamerProfileIdSupported: Boolean? = null
            var _isLegacyGamerAccessTokenSupported: Boolean? = null
            var _ngpFeatureEntitlements: NgpFeatureEntitlements? = null
            var _ngpSocialExperience: NGPSocialExperience? = null
            var _ngpSocialFeatureFlags: NgpSocialFeatureFlags? = null
            var _ngpPlayerGateConfig: NgpPlayerGateConfig? = null
            var _guestTransferExperience: MergeStatus? = null

            // A matched index fills one holder; any other result from selectName ends the loop.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // Nested objects use obj().nullable(). nullable() checks for a JSON null
                    // first; otherwise obj() opens the object, runs the inner adapter and closes
                    // it.
                    0 -> _androidSdkConfig = AndroidSdkConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _appQoeConfig = AppQoeConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The enum-like fields at indices 2, 3, 9 and 12 go through type adapters with
                    // nullable() only, without obj().
                    2 -> _ngpHomeExperience = NgpHomeExperienceAdapter.nullable().fromJson(reader, customScalarAdapters)
                    3 -> _ngpPostLoginNavigation = ImageLoaderImageCacheAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> _isRemoteDebugLoggerEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _isPlayerAttributionEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _isLegacyGamerProfileIdSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _isLegacyGamerAccessTokenSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _ngpFeatureEntitlements = NgpFeatureEntitlementsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    9 -> _ngpSocialExperience = NgpSocialExperienceAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // ngpSocialFeatureFlags itself may be null, but if it is present, all four of
                    // its sub-objects must be present.
                    10 -> _ngpSocialFeatureFlags = NgpSocialFeatureFlagsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    11 -> _ngpPlayerGateConfig = NgpPlayerGateConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    12 -> _guestTransferExperience = GuestTransferExperienceAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The constructor receives every holder as it is; no field is defaulted or validated
            // here.
            return NgpSdkConfig(
                androidSdkConfig = _androidSdkConfig,
                appQoeConfig = _appQoeConfig,
                ngpHomeExperience = _ngpHomeExperience,
                ngpPostLoginNavigation = _ngpPostLoginNavigation,
                isRemoteDebugLoggerEnabled = _isRemoteDebugLoggerEnabled,
                isPlayerAttributionEnabled = _isPlayerAttributionEnabled,
                isLegacyGamerProfileIdSupported = _isLegacyGamerProfileIdSupported,
                isLegacyGamerAccessTokenSupported = _isLegacyGamerAccessTokenSupported,
                ngpFeatureEntitlements = _ngpFeatureEntitlements,
                ngpSocialExperience = _ngpSocialExperience,
                ngpSocialFeatureFlags = _ngpSocialFeatureFlags,
                ngpPlayerGateConfig = _ngpPlayerGateConfig,
                guestTransferExperience = _guestTransferExperience,
            )
        }

        /**
         * Mirrors fromJson field by field in fieldNames order and writes explicit nulls for absent
         * optional values, so the output always contains all thirteen keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSdkConfig) {
            writer.name("androidSdkConfig")
            AndroidSdkConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.androidSdkConfig)

            writer.name("appQoeConfig")
            AppQoeConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.appQoeConfig)

            writer.name("ngpHomeExperience")
            NgpHomeExperienceAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpHomeExperience)

            writer.name("ngpPostLoginNavigation")
            ImageLoaderImageCacheAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpPostLoginNavigation)

            writer.name("isRemoteDebugLoggerEnabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRemoteDebugLoggerEnabled)

            writer.name("isPlayerAttributionEnabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayerAttributionEnabled)

            writer.name("isLegacyGamerProfileIdSupported")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLegacyGamerProfileIdSupported)

            writer.name("isLegacyGamerAccessTokenSupported")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLegacyGamerAccessTokenSupported)

            writer.name("ngpFeatureEntitlements")
            NgpFeatureEntitlementsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpFeatureEntitlements)

            writer.name("ngpSocialExperience")
            NgpSocialExperienceAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpSocialExperience)

            writer.name("ngpSocialFeatureFlags")
            NgpSocialFeatureFlagsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpSocialFeatureFlags)

            writer.name("ngpPlayerGateConfig")
            NgpPlayerGateConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpPlayerGateConfig)

            writer.name("guestTransferExperience")
            GuestTransferExperienceAdapter.nullable().toJson(writer, customScalarAdapters, value.guestTransferExperience)
        }
    }

    /**
     * Entitlement pairs a namespace value with an enabled flag, and either may be null.
     */
    internal object EntitlementAdapter: Adapter<Entitlement> {
        private val fieldNames = listOf(
            "namespace", "enabled"
        )

        /**
         * Called once per array element through obj().list() in NgpFeatureEntitlementsAdapter, so
         * each call reads the keys of one element.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entitlement {
            var _namespace: RequestQueueRequestFilter? = null
            var _enabled: Boolean? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // EntitlementNamespaceAdapter decodes namespace into a
                    // RequestQueueRequestFilter value, and nullable() lets a JSON null through.
                    0 -> _namespace = EntitlementNamespaceAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> _enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An element such as {"enabled": true} with no namespace still builds an Entitlement,
            // with namespace set to null.
            return Entitlement(
                namespace = _namespace,
                enabled = _enabled,
            )
        }

        /**
         * Writes both keys in every case, so a null namespace is emitted as null rather than being
         * dropped.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entitlement) {
            writer.name("namespace")
            EntitlementNamespaceAdapter.nullable().toJson(writer, customScalarAdapters, value.namespace)

            writer.name("enabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Same single required flag as BlockingAdapter, but this one builds Reporting.
     */
    internal object ReportingAdapter: Adapter<Reporting> {
        private val fieldNames = listOf(
            "enabled"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Reporting {
            var _enabled: Boolean? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Raises through missingField when "enabled" never appeared inside the reporting
            // object.
            return Reporting(
                enabled = _enabled ?: missingField(reader, "enabled"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Reporting) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Same single required flag as BlockingAdapter, but this one builds Friends.
     */
    internal object FriendsAdapter: Adapter<Friends> {
        private val fieldNames = listOf(
            "enabled"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friends {
            var _enabled: Boolean? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Raises through missingField when "enabled" never appeared inside the friends object.
            return Friends(
                enabled = _enabled ?: missingField(reader, "enabled"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Friends) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * AppQoeConfig carries six required integer sample percentages, each read with the non-null
     * IntAdapter.
     */
    internal object AppQoeConfigAdapter: Adapter<AppQoeConfig> {
        private val fieldNames = listOf(
            "navigationLevelTrackingSamplePercentage", "cpuTrackingSamplePercentage", "batteryTrackingSamplePercentage", "memoryTrackingSamplePercentage", "fpsPerfTrackingSamplePercentage", "networkPerfTrackingSamplePercentage"
        )

        /**
         * No range check is made here, so a value such as 150 or -5 is stored unchanged.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppQoeConfig {
            var _navigationLevelTrackingSamplePercentage: Int? = null
            var _cpuTrackingSamplePercentage: Int? = null
            var _batteryTrackingSamplePercentage: Int? = null
            var _memoryTrackingSamplePercentage: Int? = null
            var _fpsPerfTrackingSamplePercentage: Int? = null
            var _networkPerfTrackingSamplePercentage: Int? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> _navigationLevelTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _cpuTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _batteryTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _memoryTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _fpsPerfTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _networkPerfTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Checks run in argument order, so when several keys are absent the error names the
            // first missing one in this list. For example, navigationLevelTrackingSamplePercentage
            // is reported before cpuTrackingSamplePercentage.
            return AppQoeConfig(
                navigationLevelTrackingSamplePercentage = _navigationLevelTrackingSamplePercentage ?: missingField(reader, "navigationLevelTrackingSamplePercentage"),
                cpuTrackingSamplePercentage = _cpuTrackingSamplePercentage ?: missingField(reader, "cpuTrackingSamplePercentage"),
                batteryTrackingSamplePercentage = _batteryTrackingSamplePercentage ?: missingField(reader, "batteryTrackingSamplePercentage"),
                memoryTrackingSamplePercentage = _memoryTrackingSamplePercentage ?: missingField(reader, "memoryTrackingSamplePercentage"),
                fpsPerfTrackingSamplePercentage = _fpsPerfTrackingSamplePercentage ?: missingField(reader, "fpsPerfTrackingSamplePercentage"),
                networkPerfTrackingSamplePercentage = _networkPerfTrackingSamplePercentage ?: missingField(reader, "networkPerfTrackingSamplePercentage"),
            )
        }

        /**
         * Writes all six percentages in fieldNames order; none of them can be null on this side.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppQoeConfig) {
            writer.name("navigationLevelTrackingSamplePercentage")
            IntAdapter.toJson(writer, customScalarAdapters, value.navigationLevelTrackingSamplePercentage)

            writer.name("cpuTrackingSamplePercentage")
            IntAdapter.toJson(writer, customScalarAdapters, value.cpuTrackingSamplePercentage)

            writer.name("batteryTrackingSamplePercentage")
            IntAdapter.toJson(writer, customScalarAdapters, value.batteryTrackingSamplePercentage)

            writer.name("memoryTrackingSamplePercentage")
            IntAdapter.toJson(writer, customScalarAdapters, value.memoryTrackingSamplePercentage)

            writer.name("fpsPerfTrackingSamplePercentage")
            IntAdapter.toJson(writer, customScalarAdapters, value.fpsPerfTrackingSamplePercentage)

            writer.name("networkPerfTrackingSamplePercentage")
            IntAdapter.toJson(writer, customScalarAdapters, value.networkPerfTrackingSamplePercentage)
        }
    }

    /**
     * WebViewConfig holds three required integer timeouts. The adapter applies no unit conversion
     * and passes the JSON numbers through as Int.
     */
    internal object WebViewConfigAdapter: Adapter<WebViewConfig> {
        private val fieldNames = listOf(
            "backgroundSetupTimeout", "openViewSetupTimeout", "openViewTimeout"
        )

        /**
         * Reached through obj().nullable() from AndroidSdkConfigAdapter. A null webViewConfig
         * never calls this method, while a present one must carry all three keys.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebViewConfig {
            var _backgroundSetupTimeout: Int? = null
            var _openViewSetupTimeout: Int? = null
            var _openViewTimeout: Int? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> _backgroundSetupTimeout = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _openViewSetupTimeout = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _openViewTimeout = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Raises through missingField for the first absent timeout, checked in the order
            // backgroundSetupTimeout, openViewSetupTimeout, openViewTimeout.
            return WebViewConfig(
                backgroundSetupTimeout = _backgroundSetupTimeout ?: missingField(reader, "backgroundSetupTimeout"),
                openViewSetupTimeout = _openViewSetupTimeout ?: missingField(reader, "openViewSetupTimeout"),
                openViewTimeout = _openViewTimeout ?: missingField(reader, "openViewTimeout"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebViewConfig) {
            writer.name("backgroundSetupTimeout")
            IntAdapter.toJson(writer, customScalarAdapters, value.backgroundSetupTimeout)

            writer.name("openViewSetupTimeout")
            IntAdapter.toJson(writer, customScalarAdapters, value.openViewSetupTimeout)

            writer.name("openViewTimeout")
            IntAdapter.toJson(writer, customScalarAdapters, value.openViewTimeout)
        }
    }

    /**
     * NgpFeatureEntitlements wraps an optional list of Entitlement objects.
     */
    internal object NgpFeatureEntitlementsAdapter: Adapter<NgpFeatureEntitlements> {
        private val fieldNames = listOf(
            "entitlements"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFeatureEntitlements {
            var _entitlements: List<Entitlement>? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // Reading the chain from outside in: the whole key may be null; otherwise it
                    // is an array, and each element is an object parsed by EntitlementAdapter. An
                    // empty array gives an empty list, which is distinct from null.
                    0 -> _entitlements = EntitlementAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpFeatureEntitlements(
                entitlements = _entitlements,
            )
        }

        /**
         * Writes the list with the same chain used for reading, so a null list becomes a JSON null
         * and each element becomes an object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFeatureEntitlements) {
            writer.name("entitlements")
            EntitlementAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.entitlements)
        }
    }

    /**
     * NgpPlayerGateConfig combines a list of gate locations, an optional failure limit and an
     * optional nested age gate.
     */
    internal object NgpPlayerGateConfigAdapter: Adapter<NgpPlayerGateConfig> {
        private val fieldNames = listOf(
            "gateLocations", "maximumGateFailures", "playerAgeGate"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerGateConfig {
            // Elements are typed as non-null PageType, so only the list as a whole may be
            // null.
            var _gateLocations: List<PageType>? = null
            var _maximumGateFailures: Int? = null
            var _playerAgeGate: PlayerAgeGate? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // GateLocationAdapter decodes each element into a PageType, and an empty array
                    // yields an empty list.
                    0 -> _gateLocations = GateLocationAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    // maximumGateFailures is taken as given; zero or a negative number is not
                    // rejected here.
                    1 -> _maximumGateFailures = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // playerAgeGate may be null, or an object whose two bounds are themselves
                    // optional.
                    2 -> _playerAgeGate = PlayerAgeGateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpPlayerGateConfig(
                gateLocations = _gateLocations,
                maximumGateFailures = _maximumGateFailures,
                playerAgeGate = _playerAgeGate,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerGateConfig) {
            writer.name("gateLocations")
            GateLocationAdapter.list().nullable().toJson(writer, customScalarAdapters, value.gateLocations)

            writer.name("maximumGateFailures")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumGateFailures)

            writer.name("playerAgeGate")
            PlayerAgeGateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.playerAgeGate)
        }
    }

    /**
     * NgpSocialFeatureFlags requires all four sub-objects, each read with obj() and without
     * nullable().
     */
    internal object NgpSocialFeatureFlagsAdapter: Adapter<NgpSocialFeatureFlags> {
        private val fieldNames = listOf(
            "blocking", "friends", "reporting", "settings"
        )

        /**
         * Parsing succeeds only when blocking, friends, reporting and settings each appear as an
         * object with a boolean "enabled". For example,
         * {"blocking":{"enabled":true},"friends":{"enabled":false},"reporting":{"enabled":true}}
         * fails on the missing settings key.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSocialFeatureFlags {
            var _blocking: Blocking? = null
            var _friends: Friends? = null
            var _reporting: Reporting? = null
            var _settings: Settings? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // There is no nullable() here, so the value must be an object, and a JSON null
                    // is not accepted at this position.
                    0 -> _blocking = BlockingAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> _friends = FriendsAdapter.obj().fromJson(reader, customScalarAdapters)
                    2 -> _reporting = ReportingAdapter.obj().fromJson(reader, customScalarAdapters)
                    3 -> _settings = SettingsAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The checks run in the order blocking, friends, reporting, settings, so the first
            // absent key in that order is the one reported.
            return NgpSocialFeatureFlags(
                blocking = _blocking ?: missingField(reader, "blocking"),
                friends = _friends ?: missingField(reader, "friends"),
                reporting = _reporting ?: missingField(reader, "reporting"),
                settings = _settings ?: missingField(reader, "settings"),
            )
        }

        /**
         * Writes all four sub-objects through the same obj() adapters used for reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSocialFeatureFlags) {
            writer.name("blocking")
            BlockingAdapter.obj().toJson(writer, customScalarAdapters, value.blocking)

            writer.name("friends")
            FriendsAdapter.obj().toJson(writer, customScalarAdapters, value.friends)

            writer.name("reporting")
            ReportingAdapter.obj().toJson(writer, customScalarAdapters, value.reporting)

            writer.name("settings")
            SettingsAdapter.obj().toJson(writer, customScalarAdapters, value.settings)
        }
    }

    /**
     * PlayerAgeGate holds optional minimum and maximum ages in years.
     */
    internal object PlayerAgeGateAdapter: Adapter<PlayerAgeGate> {
        private val fieldNames = listOf(
            "minimumAllowedAgeYears", "maximumAllowedAgeYears"
        )

        /**
         * The bounds are not compared: a minimum of 18 with a maximum of 13 is stored as given,
         * and either bound may be null on its own.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerAgeGate {
            var _minimumAllowedAgeYears: Int? = null
            var _maximumAllowedAgeYears: Int? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> _minimumAllowedAgeYears = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _maximumAllowedAgeYears = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PlayerAgeGate(
                minimumAllowedAgeYears = _minimumAllowedAgeYears,
                maximumAllowedAgeYears = _maximumAllowedAgeYears,
            )
        }

        /**
         * Writes both bounds, emitting null for whichever one is absent.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerAgeGate) {
            writer.name("minimumAllowedAgeYears")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumAllowedAgeYears)

            writer.name("maximumAllowedAgeYears")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumAllowedAgeYears)
        }
    }

    /**
     * Settings follows the same single-required-flag shape as BlockingAdapter.
     */
    internal object SettingsAdapter: Adapter<Settings> {
        private val fieldNames = listOf(
            "enabled"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Settings {
            var _enabled: Boolean? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Raises through missingField when "enabled" never appeared inside the settings
            // object.
            return Settings(
                enabled = _enabled ?: missingField(reader, "enabled"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Settings) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

}
