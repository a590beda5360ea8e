/*
 * Answers a game client's SDK configuration questions from a runtime config store and keeps that
 * config up to date. doInit registers a user-status listener, runs a first refresh, and reports
 * init status from the release state. refreshConfig fetches the SDK config using device
 * parameters, loads game availability, and then publishes the store's config into configState. The
 * is- and get- methods read the lazily created store's config each time they are called, falling
 * back to false, NONE or fixed numbers when a field is absent. The observe- methods map
 * configState and drop repeated values.
 */
package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.service.deviceauth.esn.getEsn
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import com.apollographql.apollo.api.Optional
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.deviceauth.esn.DeviceIdentity
import com.netflix.games.social.ui.FeatureFlag
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.WebViewConfig as WebViewSettings
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.user.AccountMergeHelper
import com.netflix.mediaclient.service.user.ProfileGateConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserConfig
import com.netflix.mediaclient.service.user.UserConfigImpl
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.util.DeviceSupport
import com.netflix.mediaclient.util.DeviceInfo as MemoryInfo
import com.netflix.mediaclient.util.SystemPropertyUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.RuntimeConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as SdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSdkConfigParams as ConfigInputParams
import com.netflix.nfgsdk.internal.graphql.data.type.RequestQueueRequestFilter as FeatureType
import com.netflix.nfgsdk.internal.graphql.data.type.GameReleaseStatus as GameReleaseState
import com.netflix.nfgsdk.internal.graphql.data.type.MergeStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction as ShareAction
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience as SocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageCache as StartDestination
import com.netflix.nfgsdk.internal.qoe.api.QoeConfig
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class SdkConfigAgentImpl @JvmOverloads private constructor(
    context: PlatformClientContext,
    dependencies: List<String>,
    logger: ClLogger,
    internal val userAgent: UserAgent,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    override val coroutineContext: CoroutineContext = dispatcher
) : ServiceAgent(
    context,
    dependencies,
    logger,
    coroutineContext
), SdkConfigAgent {
    /**
     * Holds the last value the fetcher returned and is null until a refresh stores one.
     * isSdkEnabled reads null as enabled, and getSdkConfig reads it as a signal to fetch.
     */
    private var sdkConfig: SdkConfigQuery.Data? = null
    /**
     * Kept so that registerForUserStateChanges adds a listener at most once for the life of the
     * agent.
     */
    private var userStatusListener: UserStatusListener? = null
    override val agentName: String = "SdkConfigAgent"
    /**
     * Built on the first getUserConfig call. The lambda reports whether DeviceSupport accepts the
     * app context, evaluated whenever UserConfigImpl invokes it.
     */
    private val userConfig: Lazy<UserConfig> = lazy {
        UserConfigImpl(this) { DeviceSupport.isSupported(context.getAppContext()) }
    }
    /** Both are set by the game availability loader at each refresh. */
    internal var trialStatus: NGP_GameTrialStatus = NGP_GameTrialStatus.NONE
    /**
     * Stays UNKNOWN__ until the loader sets it, and toStatus maps UNKNOWN__ to CommonStatus.OK.
     */
    internal var releaseState: GameReleaseState = GameReleaseState.UNKNOWN__
    /**
     * Created on first read. Every getter reads its config property at call time, so answers
     * follow the latest refresh without any copy kept in this class.
     */
    private val runtimeConfigStore: Lazy<RuntimeConfigStore> = lazy {
        RuntimeConfigStore(context.getAppContext())
    }
    /**
     * Starts as null, so observers first get the null-config results (false, NONE, all-false
     * flags) until refreshConfig publishes the store's config.
     */
    private val configState: MutableStateFlow<RuntimeConfigQuery.Data?> =
        MutableStateFlow(null)
    /**
     * Created on the first refresh. Each fetch receives fresh device parameters from
     * buildConfigInputParams.
     */
    private val configFetcher: Lazy<SdkConfigFetcher> = lazy {
        SdkConfigFetcher(context.getAppContext(), getGraphQLRepository())
    }
    /** The player's experimentation config, by profile: fetched for the game's context, or the one cached for it. */
    internal val playerConfigCache: PlayerConfigCache by lazy {
        PlayerConfigCache(context.getAppContext(), getGraphQLRepository())
    }
    /**
     * Resolved once. If WebView.getCurrentWebViewPackage throws, the lazy holds null, and the
     * WebView package name and version are sent as absent.
     */
    private val webViewPackageInfo: Lazy<PackageInfo?> = lazy {
        try {
            WebView.getCurrentWebViewPackage()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Init runs asynchronously. The listener is registered before the first refresh, and
     * initCompleted is reported only after that refresh, once releaseState has been loaded.
     */
    override fun doInit() {
        launch {
            registerForUserStateChanges(userAgent)
            refreshConfig()
            initCompleted(toStatus(releaseState))
        }
    }

    /**
     * Each check runs only if the one before it did not veto. Any veto, or a start destination
     * other than PROFILE_GATE or DISCOVERY_HOME, gives NONE. An exception from a check is rethrown
     * as its cause when it has one, otherwise as itself.
     */
    override fun getLaunchDestination(): LaunchDestination {
        // Each of the reflective checks can veto the start destination from the runtime config
        val context = getClientContext().getAppContext()
        val vetoedByFirstCheck: Boolean = try {
            hiddenCheck(context)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (!vetoedByFirstCheck) {
            val secondContext = getClientContext().getAppContext()
            val vetoedBySecondCheck: Boolean = try {
                hiddenCheck(secondContext)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!vetoedBySecondCheck) {
                val thirdContext = getClientContext().getAppContext()
                val vetoedByThirdCheck: Boolean = try {
                    hiddenCheck(thirdContext)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (!vetoedByThirdCheck) {
                    // Example: with no veto and a startDestination of DISCOVERY_HOME, the result
                    // is DISCOVERY_HOME. A null destination falls to the else branch and gives
                    // NONE.
                    return when (runtimeConfigStore.value.config.startDestination) {
                        StartDestination.PROFILE_GATE -> LaunchDestination.PROFILE_GATE
                        StartDestination.DISCOVERY_HOME -> LaunchDestination.DISCOVERY_HOME
                        else -> LaunchDestination.NONE
                    }
                }
            }
        }
        return LaunchDestination.NONE
    }

    /**
     * The veto checks are static methods of classes that the code names only in hidden form. No
     * decoder is written for them, so they cannot be resolved here and none of them vetoes.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun hiddenCheck(context: Context): Boolean = false

    /**
     * The first call constructs UserConfigImpl through the lazy; later calls return the same
     * instance.
     */
    override fun getUserConfig(): UserConfig = this.userConfig.value

    /**
     * True only when androidSdkConfig exists and its flag is exactly true, so a missing section
     * leaves SSO enabled. The two checks below follow the same rule.
     */
    override fun isSsoDisabled(): Boolean =
        runtimeConfigStore.value.config.androidSdkConfig?.isSsoDisabled == true

    override fun isSharedLogoutDisabled(): Boolean =
        runtimeConfigStore.value.config.androidSdkConfig?.isSharedLogoutDisabled == true

    override fun isSharedDeviceIdDisabled(): Boolean =
        runtimeConfigStore.value.config.androidSdkConfig?.isDeviceIdTokenDisabled == true

    /** Follows the launch destination of the config as it stands when asked. */
    override fun getProfileGateConfig(): ProfileGateConfig = ProfileGateConfig(::getLaunchDestination)

    /**
     * Returns null when the config has no qoe section. Otherwise it copies the section's six
     * fields into a QoeConfig in the order shown.
     */
    override fun getQoeConfig(): QoeConfig? {
        val qoe = this.runtimeConfigStore
            .value
            .config
            .qoe
            ?: return null
        return QoeConfig(
            qoe.baseFrameRateForSdr,
            qoe.hdrModeSupported,
            qoe.profileGating,
            qoe.touchEnabled,
            qoe.latencyLoggingSupported,
            qoe.observeOptions
        )
    }

    /**
     * A missing appConfig, or a loggingEnabled that is null or false, gives false.
     */
    override fun isLoggingEnabled(): Boolean {
        val loggingEnabled: Boolean? = this.runtimeConfigStore
            .value
            .config
            .appConfig
            ?.loggingEnabled
        return when {
            loggingEnabled == true -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Clear and Restore act on the store directly and do not publish to configState. Reload and
     * Refresh both run a full refreshConfig, which does publish.
     */
    override suspend fun handleCommand(command: ConfigCommand) {
        when (command) {
            ConfigCommand.Clear -> runtimeConfigStore.value.clear()
            ConfigCommand.Restore -> runtimeConfigStore.value.restore()
            ConfigCommand.Reload -> {
                val store: RuntimeConfigStore =
                    this.runtimeConfigStore.value
                this.refreshConfig()
            }

            ConfigCommand.Refresh -> this.refreshConfig()
        }
    }

    /**
     * Returns an empty list when appConfig or its allowList is absent; otherwise it returns the
     * list the store's config holds.
     */
    override fun getAllowList(): Collection<String> {
        val allowList = this.runtimeConfigStore
            .value
            .config
            .appConfig
            ?.allowList
        if (allowList == null) {
            return emptyList()
        }
        return this.runtimeConfigStore
            .value
            .config
            .appConfig
            ?.allowList!!
    }

    /**
     * Applies the same default-to-false rule to errorReportingEnabled. observeErrors gives the
     * same flag as a stream of changes.
     */
    override fun isErrorReportingEnabled(): Boolean {
        val errorReportingEnabled: Boolean? = this.runtimeConfigStore
            .value
            .config
            .appConfig
            ?.errorReportingEnabled
        return when {
            errorReportingEnabled == true -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Reads the top-level gamesEnabled flag; isGamesFeatureEnabled reads the same field with the
     * same false default.
     */
    override fun isGamesEnabled(): Boolean {
        val gamesEnabled: Boolean? =
            this.runtimeConfigStore.value.config.gamesEnabled
        return when {
            gamesEnabled == true -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Runs the loader on the agent's dispatcher and hands it the withContext scope. It returns
     * whatever value the loader produces, including null.
     */
    override suspend fun fetchConfigValue(params: Map<String, String>): String? =
        withContext(this.dispatcher) {
            ExperimentConfigLoader(this@SdkConfigAgentImpl, params).load(this)
        }

    /**
     * True only if some entitlement feature has type KIDS_GAME and enabled exactly true. Null
     * entitlements or a null features list give false through the trailing == true.
     */
    override fun isKidsGame(): Boolean {
        val entitlements = this.runtimeConfigStore.value.config.entitlements
        return entitlements?.features
            ?.asSequence()
            ?.any { it.type == FeatureType.KIDS_GAME && it.enabled == true } == true
    }

    override fun isAnalyticsEnabled(): Boolean {
        val analyticsEnabled = this.runtimeConfigStore
            .value
            .config
            .appConfig
            ?.analyticsEnabled
        return when {
            analyticsEnabled == true -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Maps each configState value to its errorReportingEnabled flag, with a null config counting
     * as false. distinctUntilChanged means a refresh that leaves the flag unchanged emits nothing.
     */
    override fun observeErrors(): Flow<Boolean> =
        (
            this.configState.asStateFlow().map { config ->
                config?.appConfig?.errorReportingEnabled == true
            }
        ).distinctUntilChanged()

    override fun isAvailable(): Boolean {
        return true
    }

    /**
     * The flags reflect the raw socialFeatures only while the SOCIAL entitlement is on; otherwise
     * the no-argument SocialFeatureFlags is returned. Example: if entitled, with
     * hubChannels.enabled true and the rest missing, the flags are false, false, true, false.
     */
    override fun getSocialFeatureFlags(): SocialFeatureFlags {
        val isSocialEntitled = isSocialEnabled()
        val socialFeatures = this.runtimeConfigStore.value.config.socialFeatures
        Log.d(
            "nf_config_agent",
            "isFeatureEnabled $isSocialEntitled and socialFeatureFlags from runtimeConfig $socialFeatures"
        )

        return if (isSocialEntitled) {
            // Pass raw feature flags from runtimeConfig
            SocialFeatureFlags(
                FeatureFlag(
                    socialFeatures
                        ?.inGameRedeemCoins
                        ?.enabled == true
                ),
                FeatureFlag(
                    socialFeatures?.tenFoot?.enabled == true
                ),
                FeatureFlag(
                    socialFeatures
                        ?.hubChannels
                        ?.enabled == true
                ),
                FeatureFlag(
                    socialFeatures
                        ?.standaloneChatsList
                        ?.enabled == true
                )
            )
        } else {
            Log.d(
                "nf_config_agent",
                "Social entitlement is FALSE, setting social feature flags to FALSE"
            )

            SocialFeatureFlags()
        }
    }

    /**
     * Returns the value the availability loader last set, or NONE before any load.
     */
    override fun getGameTrialStatus(): NGP_GameTrialStatus =
        this.trialStatus

    override fun isSupported(): Boolean {
        return true
    }

    /**
     * Reports enabled while no SDK config is stored; after that, the fetched sdkEnabled value
     * decides.
     */
    override fun isSdkEnabled(): Boolean {
        val sdkConfig = this.sdkConfig
        if (sdkConfig != null) {
            return sdkConfig.sdkEnabled
        }
        return true
    }

    override fun isAutoLoginEnabled(): Boolean {
        val autoLoginEnabled = this.runtimeConfigStore.value.config.autoLoginEnabled
        return when {
            autoLoginEnabled == true -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Example: a refreshInterval of 300 gives 300, while a missing appConfig or interval gives 60.
     */
    override fun getRefreshInterval(): Int {
        val appConfig = this.runtimeConfigStore.value.config.appConfig
        return appConfig?.refreshInterval?.toInt() ?: 60
    }

    /**
     * This stream does not check the SOCIAL entitlement, unlike getSocialUiExperience. It maps
     * only socialUiExperience, and NONE, UNKNOWN__ and null all become NONE through the else
     * branch.
     */
    override fun observeSocialUiExperience(): Flow<SocialUiExperience> {
        return (
            this.configState.asStateFlow().map { config ->
                when (config?.socialUiExperience) {
                    SocialExperience.NATIVE -> SocialUiExperience.NATIVE
                    SocialExperience.WEBVIEW -> SocialUiExperience.WEBVIEW
                    else -> SocialUiExperience.NONE
                }
            }
        ).distinctUntilChanged()
    }

    /**
     * Ignores the mapped config and calls isSocialEnabled, which reads the store at the moment
     * each configState value is mapped.
     */
    override fun observeSocialEnabled(): Flow<Boolean> =
        this.configState.asStateFlow().map { isSocialEnabled() }.distinctUntilChanged()

    /**
     * Uses the same entitlement rule as isKidsGame, for the SOCIAL type. getSocialFeatureFlags and
     * getSocialUiExperience both depend on this result.
     */
    override fun isSocialEnabled(): Boolean {
        val entitlements = this.runtimeConfigStore
            .value
            .config
            .entitlements

        return entitlements?.features
            ?.asSequence()
            ?.any {
                it.type == FeatureType.SOCIAL && it.enabled == true
            } == true
    }

    /**
     * Each missing field falls back on its own: load timeout 60, retry count 10, retry delay 10.
     * For example, if only retryCount 3 is configured, the result is (60, 3, 10).
     */
    override fun getWebViewSettings(): WebViewSettings {
        val webViewConfig = this.runtimeConfigStore.value
            .config
            .appConfig
            ?.webViewConfig
        Log.d("nf_config_agent", "webViewConfig runtimeConfig $webViewConfig")

        return WebViewSettings(
            webViewConfig?.loadTimeout ?: 60,
            webViewConfig?.retryCount ?: 10,
            webViewConfig?.retryDelay ?: 10
        )
    }

    /**
     * Applies the same entitlement rule to the GUEST type; a missing features list gives false.
     */
    override fun isGuestEnabled(): Boolean {
        val entitlements = this.runtimeConfigStore.value.config.entitlements
        return entitlements?.features
            ?.asSequence()
            ?.any { it.type == FeatureType.GUEST && it.enabled == true } == true
    }

    /**
     * Replaces a missing features list with an empty one, so the result is false in that case, as
     * in the other entitlement checks.
     */
    override fun isClcsLoginEnabled(): Boolean {
        val entitlements = this.runtimeConfigStore.value.config.entitlements
        return (entitlements?.features ?: emptyList())
            .asSequence()
            .any { it.type == FeatureType.CLCS_LOGIN && it.enabled == true }
    }

    /**
     * A merge that AccountMergeHelper reports as required for this context overrides the config.
     * Otherwise only MERGEABLE gives MERGE, and null, UNMERGEABLE and UNKNOWN__ give
     * GUEST_TO_MEMBER.
     */
    override fun getTransferType(): TransferType {
        if (AccountMergeHelper.isMergeRequired(getContext())) {
            return TransferType.MERGE
        }
        val mergeStatus = this.runtimeConfigStore
            .value
            .config
            .mergeStatus
        return when {
            mergeStatus == null -> {
                TransferType.GUEST_TO_MEMBER
            }

            else -> {
                when (mergeStatus) {
                    MergeStatus.MERGEABLE -> {
                        TransferType.MERGE
                    }

                    MergeStatus.UNMERGEABLE -> {
                        TransferType.GUEST_TO_MEMBER
                    }

                    MergeStatus.UNKNOWN__ -> {
                        TransferType.GUEST_TO_MEMBER
                    }
                }
            }
        }
    }

    /**
     * Returns null when there is no playerGate section. Otherwise, locations for which fromType
     * returns null are dropped, a missing list becomes empty, and a missing minAge becomes 0.
     */
    override fun getPlayerGateConfig(): PlayerGateConfig? {
        val playerGate = this.runtimeConfigStore
            .value
            .config
            .playerGate
        if (playerGate != null) {
            return PlayerGateConfig(
                playerGate
                    .locations
                    ?.mapNotNull { location ->
                        PlayerGateLocation.fromType(
                            location
                        )
                    }
                    ?: emptyList(),
                playerGate.minAge
                    ?.toInt() ?: 0,
                PlayerAgeGate(
                    playerGate.contentRatingSystem
                )
            )
        }
        return null
    }

    override fun isGamesFeatureEnabled(): Boolean {
        val gamesEnabled: Boolean? =
            this.runtimeConfigStore.value.config.gamesEnabled
        return when {
            gamesEnabled == true -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Falls back to COPY when appConfig or its shareAction is missing.
     */
    override fun getShareAction(): ShareAction {
        return this.runtimeConfigStore.value.config.appConfig?.shareAction ?: ShareAction.COPY
    }

    /**
     * True only when legacyGamerAccessTokenSupported is exactly true, so null counts as not
     * configured.
     */
    override fun isLegacyGamerAccessTokenConfigured(): Boolean =
        runtimeConfigStore.value.config.legacyGamerAccessTokenSupported == true

    override fun isLegacyGamerProfileIdConfigured(): Boolean =
        runtimeConfigStore.value.config.legacyGamerProfileIdSupported == true

    /**
     * Applies the same entitlement rule to the BACKTRACE_ATTACHMENT type.
     */
    override fun isBacktraceAttachmentEnabled(): Boolean {
        val entitlements = this.runtimeConfigStore.value.config.entitlements
        return entitlements?.features
            ?.asSequence()
            ?.any { it.type == FeatureType.BACKTRACE_ATTACHMENT && it.enabled == true } == true
    }

    /**
     * Fetches on demand only while nothing is stored. The value is read back from the field after
     * refreshConfig, so the caller gets whatever that refresh stored.
     */
    override suspend fun getSdkConfig(): SdkConfigQuery.Data? {
        val sdkConfig = this.sdkConfig
        if (sdkConfig == null) {
            return withContext(this.dispatcher) {
                refreshConfig()
                this@SdkConfigAgentImpl.sdkConfig
            }
        }
        return sdkConfig
    }

    /**
     * Unlike observeSocialUiExperience, this is gated on the SOCIAL entitlement. The exhaustive
     * when maps NONE, UNKNOWN__ and null to NONE.
     */
    override fun getSocialUiExperience(): SocialUiExperience {
        val isSocialEntitled = isSocialEnabled()
        val socialUiExperience = runtimeConfigStore.value.config
            .socialUiExperience

        Log.d(
            "nf_config_agent",
            "isFeatureEnabled $isSocialEntitled and socialUiExperience from runtimeConfig $socialUiExperience"
        )

        return if (isSocialEntitled) {
            when (socialUiExperience) {
                SocialExperience.WEBVIEW -> SocialUiExperience.WEBVIEW
                SocialExperience.NATIVE -> SocialUiExperience.NATIVE
                SocialExperience.NONE -> SocialUiExperience.NONE
                SocialExperience.UNKNOWN__ -> SocialUiExperience.NONE
                null -> SocialUiExperience.NONE
            }
        } else {
            Log.d(
                "nf_config_agent",
                "Social entitlement is FALSE, setting social UI experience to NONE"
            )
            SocialUiExperience.NONE
        }
    }

    /**
     * Unlike getSocialFeatureFlags, this stream reports the raw socialFeatures without an
     * entitlement gate. A null config gives all four flags false.
     */
    override fun observeSocialFeatureFlags(): Flow<SocialFeatureFlags> {
        return (
            this.configState.asStateFlow().map { config ->
                val socialFeatures = config?.socialFeatures
                SocialFeatureFlags(
                    FeatureFlag(socialFeatures?.inGameRedeemCoins?.enabled == true),
                    FeatureFlag(socialFeatures?.tenFoot?.enabled == true),
                    FeatureFlag(socialFeatures?.hubChannels?.enabled == true),
                    FeatureFlag(socialFeatures?.standaloneChatsList?.enabled == true)
                )
            }
        ).distinctUntilChanged()
    }

    /**
     * The fetch runs first, then the game's availability (trial and release status) is loaded, and
     * configState is then set from the store's current config. StateFlow
     * drops an assignment equal to its current value, so collectors see no emission when nothing
     * changed.
     */
    private suspend fun refreshConfig() {
        withContext(this.dispatcher) {
            sdkConfig = configFetcher.value.fetch(buildConfigInputParams())
            // The withContext scope is passed to the loader. doInit reads releaseState right after
            // this refresh returns, to choose its init status.
            GameAvailabilityLoader(this@SdkConfigAgentImpl).load(this)
            configState.value = runtimeConfigStore.value.config
        }
    }

    /**
     * Returns null when no SDK config is stored or any section in the chain is missing.
     */
    override fun getProfileRefreshIntervalSeconds(): Int? =
        sdkConfig?.ngpSdkConfig?.androidSdkConfig?.signupAccountRefreshRate

    /**
     * Launches the refresh on the agent's scope and returns at once, without waiting for it to
     * finish.
     */
    override fun refresh() {
        launch { executeCommand(ConfigCommand.Refresh) }
    }

    /**
     * Unlike refresh(), this suspends until the refresh finishes; the reason is only written to
     * the log.
     */
    override suspend fun refreshConfig(reason: ConfigRefreshReason) {
        Log.d("nf_config_agent", "refreshConfig: $reason")
        executeCommand(ConfigCommand.Refresh)
    }

    private suspend fun executeCommand(command: ConfigCommand) {
        withContext(this.dispatcher) {
            handleCommand(command)
        }
    }

    /**
     * The null check turns repeated calls into no-ops. After registration, each user status change
     * launches a Refresh command on the agent's scope.
     */
    private fun registerForUserStateChanges(agent: UserAgent) {
        if (this.userStatusListener != null) {
            Log.d("nf_config_agent", "userAgent state listener already registered, ignore.")
            return
        }
        Log.d("nf_config_agent", "registerForUserStateChanges loggedIn?:${agent.isUserLoggedIn()}")
        val listener = object : UserStatusListener {
            override fun onUserStatusChanged() {
                launch { executeCommand(ConfigCommand.Refresh) }
            }
        }
        this.userStatusListener = listener
        agent.addListener(listener)
    }

    /**
     * Only UNAVAILABLE and SUNSET produce a non-OK status, GAME_UNAVAILABLE and GAME_SUNSET
     * respectively. Every other value, including null and UNKNOWN__, gives OK.
     */
    private fun toStatus(releaseState: GameReleaseState?): Status =
        when (releaseState) {
            null,
            GameReleaseState.NEARING_SUNSET,
            GameReleaseState.RELEASED,
            GameReleaseState.PRE_RELEASE,
            GameReleaseState.PRE_RELEASE_TESTING,
            GameReleaseState.UNKNOWN__ -> CommonStatus.OK

            GameReleaseState.UNAVAILABLE -> CommonStatus.GAME_UNAVAILABLE
            GameReleaseState.SUNSET -> CommonStatus.GAME_SUNSET
        }

    /**
     * Describes the device for the fetch: memory in MB, manufacturer, model, SDK level, two system
     * properties, the WebView package and version, the device identity id, and the ESN. Null
     * values are sent as absent. If any lookup throws, the error is logged and a default
     * ConfigInputParams lets the fetch still run.
     */
    private fun buildConfigInputParams(): ConfigInputParams =
        try {
            ConfigInputParams(
                Optional
                    .presentIfNotNull(
                        MemoryInfo
                            .memoryMb(getClientContext().getAppContext())
                            .toInt()
                    ),
                Optional
                    .presentIfNotNull(Build.MANUFACTURER.trim()),
                Optional
                    .presentIfNotNull(Build.MODEL.trim()),
                Optional
                    .presentIfNotNull(
                        Build.VERSION.SDK_INT
                    ),
                Optional
                    .presentIfNotNull(
                        SystemPropertyUtils
                            .get("ro.board.platform", "")
                    ),
                Optional
                    .presentIfNotNull(
                        SystemPropertyUtils
                            .get("ro.hardware", "")
                    ),
                Optional
                    .presentIfNotNull(
                        webViewPackageInfo
                            .value?.packageName
                    ),
                Optional
                    .presentIfNotNull(
                        webViewPackageInfo
                            .value?.versionName
                    ),
                Optional
                    .presentIfNotNull(
                        DeviceIdentity
                            .from(getContext())
                            .id
                    ),
                Optional
                    .presentIfNotNull(
                        EsnProvider
                            .getEsn()
                    )
            )
        } catch (e: Exception) {
            RuntimeConfigStore.logError(
                "failed to build config input params",
                e
            )

            // Fall back to input params with every field left at its default
            ConfigInputParams()
        }

    companion object
}
