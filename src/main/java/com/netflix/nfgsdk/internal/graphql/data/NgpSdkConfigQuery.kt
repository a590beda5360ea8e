/*
 * Declares an Apollo GraphQL query that fetches one configuration object, optionally filtered by
 * params, along with the typed result it parses into. The client sends the fixed QUERY_DOCUMENT
 * text, and ParamsOperation_VariablesAdapter writes the params variable. SdkConfigResponseAdapter
 * then turns the JSON reply into a Data tree built from the nested data classes below. rootField()
 * describes the same shape as a CompiledField from SdkConfigSelections. Each instance holds only
 * its params and keeps no mutable state.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SdkConfigResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ParamsOperation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SdkConfigSelections
import com.netflix.nfgsdk.internal.graphql.data.type.PageType
import com.netflix.nfgsdk.internal.graphql.data.type.MergeStatus
import com.netflix.nfgsdk.internal.graphql.data.type.SdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.type.NGPHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageCache
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.RequestQueueRequestFilter
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction
import com.apollographql.apollo.api.json.JsonWriter

/**
 * As a data class, two queries with equal params compare and hash alike; a null params is allowed
 * and matches the optional $params variable.
 */
data class NgpSdkConfigQuery(
    val params: SdkConfigParams?,
) : Query<NgpSdkConfigQuery.Data> {

    /**
     * Returns a constant identifier that does not vary with params, so every instance of this
     * query reports the same id.
     */
    override fun id(): String = "24184a51-f0b8-48a9-9d02-e27cd80e7d1f"

    override fun name(): String = "NgpSdkConfig"

    override fun document(): String = QUERY_DOCUMENT

    /**
     * Builds the root selection under the field named data with the schema's Query type; its
     * children come from SdkConfigSelections.selections rather than from parsing QUERY_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        com.netflix.nfgsdk.internal.graphql.data.type.Query.type(),
    ).selections(
        SdkConfigSelections.selections,
    ).build()

    /**
     * obj() wraps SdkConfigDataAdapter as an object adapter, so parsing starts at the object that
     * holds ngpSdkConfig.
     */
    override fun adapter(): Adapter<Data> = SdkConfigResponseAdapter.SdkConfigDataAdapter.obj()

    /**
     * Hands the whole query instance to the variables adapter, which reads params from it.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        scalarTypeAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = ParamsOperation_VariablesAdapter.serializeVariables(writer, this, scalarTypeAdapters)

    /**
     * ngpSdkConfig is non-null, so the reply must contain that object before a Data value can be
     * built.
     */
    data class Data(
        val ngpSdkConfig: NgpSdkConfig,
    ) : Query.Data

    /**
     * Properties follow the fields of ngpSdkConfig in QUERY_DOCUMENT in the same order; enum-typed
     * fields are read directly and the rest through the nested classes below. Every property is
     * nullable, so a missing section arrives as null rather than a default.
     */
    data class NgpSdkConfig(
        val androidSdkConfig: AndroidSdkConfig?,
        val appQoeConfig: AppQoeConfig?,
        val ngpHomeExperience: NGPHomeExperience?,
        val ngpPostLoginNavigation: ImageLoaderImageCache?,
        val isRemoteDebugLoggerEnabled: Boolean?,
        val isPlayerAttributionEnabled: Boolean?,
        val isLegacyGamerProfileIdSupported: Boolean?,
        val isLegacyGamerAccessTokenSupported: Boolean?,
        val ngpFeatureEntitlements: NgpFeatureEntitlements?,
        val ngpSocialExperience: NGPSocialExperience?,
        val ngpSocialFeatureFlags: NgpSocialFeatureFlags?,
        val ngpPlayerGateConfig: NgpPlayerGateConfig?,
        val guestTransferExperience: MergeStatus?,
    )

    /**
     * ssoRevokedAppPackages is nullable at both levels: the list may be missing, and any entry
     * inside it may be null.
     */
    data class AndroidSdkConfig(
        val isDeviceIdTokenDisabled: Boolean?,
        val isSharedLogoutDisabled: Boolean?,
        val isSsoDisabled: Boolean?,
        val ssoRevokedAppPackages: List<String?>?,
        val webViewConfig: WebViewConfig?,
        val signupAccountRefreshRate: Int?,
        val signupCopyAction: AndroidSignupAction?,
    )

    /**
     * The list may be null, but once present, no Entitlement entry in it can be null.
     */
    data class NgpFeatureEntitlements(
        val entitlements: List<Entitlement>?,
    )

    /**
     * Unlike most groups here, all four sub-objects are non-null, so each must be present whenever
     * ngpSocialFeatureFlags itself is.
     */
    data class NgpSocialFeatureFlags(
        val blocking: Blocking,
        val friends: Friends,
        val reporting: Reporting,
        val settings: Settings,
    )

    data class NgpPlayerGateConfig(
        val gateLocations: List<PageType>?,
        val maximumGateFailures: Int?,
        val playerAgeGate: PlayerAgeGate?,
    )

    /**
     * All three timeouts are non-null Int, so each must be present whenever webViewConfig is; this
     * code fixes no unit for them.
     */
    data class WebViewConfig(
        val backgroundSetupTimeout: Int,
        val openViewSetupTimeout: Int,
        val openViewTimeout: Int,
    )

    /**
     * Every value is non-null, so this group is either null in NgpSdkConfig or fully populated.
     */
    data class AppQoeConfig(
        val navigationLevelTrackingSamplePercentage: Int,
        val cpuTrackingSamplePercentage: Int,
        val batteryTrackingSamplePercentage: Int,
        val memoryTrackingSamplePercentage: Int,
        val fpsPerfTrackingSamplePercentage: Int,
        val networkPerfTrackingSamplePercentage: Int,
    )

    data class Entitlement(
        val namespace: RequestQueueRequestFilter?,
        val enabled: Boolean?,
    )

    data class Blocking(
        val enabled: Boolean,
    )

    data class Friends(
        val enabled: Boolean,
    )

    data class Reporting(
        val enabled: Boolean,
    )

    data class Settings(
        val enabled: Boolean,
    )

    /**
     * The two bounds are nullable independently, so one may be given without the other.
     */
    data class PlayerAgeGate(
        val minimumAllowedAgeYears: Int?,
        val maximumAllowedAgeYears: Int?,
    )

    companion object {
        // SdkConfigSelections here must match the data classes in this file and SdkConfigSelections.selections used by
        // rootField(). Adding or removing a field means updating all three. $params has no "!", so
        // it is optional, matching the nullable params property.
        val QUERY_DOCUMENT: String
            get() = "query NgpSdkConfig(\$params: NGPSdkConfigParams) { ngpSdkConfig(params: \$params) { androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled ssoRevokedAppPackages webViewConfig { backgroundSetupTimeout openViewSetupTimeout openViewTimeout } signupAccountRefreshRate signupCopyAction } appQoeConfig { navigationLevelTrackingSamplePercentage cpuTrackingSamplePercentage batteryTrackingSamplePercentage memoryTrackingSamplePercentage fpsPerfTrackingSamplePercentage networkPerfTrackingSamplePercentage } ngpHomeExperience ngpPostLoginNavigation isRemoteDebugLoggerEnabled isPlayerAttributionEnabled isLegacyGamerProfileIdSupported isLegacyGamerAccessTokenSupported ngpFeatureEntitlements { entitlements { namespace enabled } } ngpSocialExperience ngpSocialFeatureFlags { blocking { enabled } friends { enabled } reporting { enabled } settings { enabled } } ngpPlayerGateConfig { gateLocations maximumGateFailures playerAgeGate { minimumAllowedAgeYears maximumAllowedAgeYears } } guestTransferExperience } }"
    }
}
