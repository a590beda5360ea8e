/*
 * Declares the runtime-config model as nested data classes and builds it from the SDK config
 * answer in Data.from. from copies scalar flags and enum values straight across and rebuilds the
 * app config, entitlements, social features and player gate from their matching sections.
 * androidSdkConfig is passed through unchanged. Every field defaults to null, so fields that from
 * never sets, such as qoe, gamesEnabled and autoLoginEnabled, are null on every Data it returns.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageCache
import com.netflix.nfgsdk.internal.graphql.data.type.MergeStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.PageType
import com.netflix.nfgsdk.internal.graphql.data.type.RequestQueueRequestFilter

/**
 * The runtime config that the SDK config agent reads: the answer of the SDK config query
 * ([NgpSdkConfigQuery]) under the runtime config's names. It is not sent as an operation of its
 * own; the config agent's store keeps the answer on the device.
 */
object RuntimeConfigQuery {
    /**
     * The sections of the SDK config under the runtime config's names; a section that the SDK
     * config does not give stays null.
     */
    data class Data(
        val appConfig: AppConfig? = null,
        val entitlements: Entitlements? = null,
        val socialFeatures: SocialFeatures? = null,
        val socialUiExperience: NGPSocialExperience? = null,
        val startDestination: ImageLoaderImageCache? = null,
        val mergeStatus: MergeStatus? = null,
        val playerGate: PlayerGate? = null,
        val qoe: Qoe? = null,
        val gamesEnabled: Boolean? = null,
        val autoLoginEnabled: Boolean? = null,
        val androidSdkConfig: NgpSdkConfigQuery.AndroidSdkConfig? = null,
        val legacyGamerProfileIdSupported: Boolean? = null,
        val legacyGamerAccessTokenSupported: Boolean? = null,
    ) {
        companion object {
            /**
             * Each nested section except appConfig is built only when its source is non-null,
             * through ?.let, so a null source gives a null field rather than a section full of
             * nulls. For example, ngpPlayerGateConfig = null gives playerGate = null, while a
             * present one gives a PlayerGate with its three values copied in order. appConfig is
             * always built, even when all its sources are null.
             */
            fun from(config: NgpSdkConfigQuery.NgpSdkConfig) = Data(
                appConfig = AppConfig(
                    loggingEnabled = config.isRemoteDebugLoggerEnabled,
                    analyticsEnabled = config.isPlayerAttributionEnabled,
                    webViewConfig = config.androidSdkConfig?.webViewConfig?.let {
                        // Built only when both androidSdkConfig and its webViewConfig are
                        // non-null; the three source values are passed by position into
                        // WebViewConfig's three parameters in the order shown.
                        WebViewConfig(it.backgroundSetupTimeout, it.openViewSetupTimeout, it.openViewTimeout)
                    },
                    shareAction = config.androidSdkConfig?.signupCopyAction,
                ),
                entitlements = config.ngpFeatureEntitlements?.entitlements?.let { list ->
                    Entitlements(list.map { Feature(it.namespace, it.enabled) })
                },
                // In the order of SocialFeatureFlags: blocking, friends, reporting, settings.
                socialFeatures = config.ngpSocialFeatureFlags?.let {
                    SocialFeatures(Flag(it.blocking.enabled), Flag(it.friends.enabled),
                        Flag(it.reporting.enabled), Flag(it.settings.enabled))
                },
                socialUiExperience = config.ngpSocialExperience,
                androidSdkConfig = config.androidSdkConfig,
                startDestination = config.ngpPostLoginNavigation,
                mergeStatus = config.guestTransferExperience,
                playerGate = config.ngpPlayerGateConfig?.let {
                    PlayerGate(it.gateLocations, it.maximumGateFailures, it.playerAgeGate)
                },
                legacyGamerProfileIdSupported = config.isLegacyGamerProfileIdSupported,
                legacyGamerAccessTokenSupported = config.isLegacyGamerAccessTokenSupported,
            )
        }
    }

    /**
     * from sets only loggingEnabled, analyticsEnabled, webViewConfig and shareAction, so
     * allowList, errorReportingEnabled and refreshInterval keep their null defaults.
     */
    data class AppConfig(
        val loggingEnabled: Boolean? = null,
        val allowList: List<String>? = null,
        val errorReportingEnabled: Boolean? = null,
        val analyticsEnabled: Boolean? = null,
        val refreshInterval: Int? = null,
        val webViewConfig: WebViewConfig? = null,
        val shareAction: AndroidSignupAction? = null,
    )

    /** Load timeout, retry count and retry delay of the SDK's web views. */
    data class WebViewConfig(val loadTimeout: Int?, val retryCount: Int?, val retryDelay: Int?)

    /**
     * features is built with map in from, so the entries keep the source list's order, one for
     * one.
     */
    data class Entitlements(val features: List<Feature>?)

    data class Feature(val type: RequestQueueRequestFilter?, val enabled: Boolean?)

    data class SocialFeatures(
        val inGameRedeemCoins: Flag?,
        val tenFoot: Flag?,
        val hubChannels: Flag?,
        val standaloneChatsList: Flag?,
    )

    data class Flag(val enabled: Boolean?)

    /**
     * contentRatingSystem keeps the SDK config's own PlayerAgeGate type rather than a
     * runtime-config copy of it.
     */
    data class PlayerGate(
        val locations: List<PageType>?,
        val minAge: Int?,
        val contentRatingSystem: NgpSdkConfigQuery.PlayerAgeGate?,
    )

    /**
     * from never fills qoe, so these fields are set only where a Qoe is built directly.
     */
    data class Qoe(
        val baseFrameRateForSdr: Int?,
        val hdrModeSupported: Boolean?,
        val profileGating: Boolean?,
        val touchEnabled: Boolean?,
        val latencyLoggingSupported: Boolean?,
        val observeOptions: List<String>?,
    )
}
