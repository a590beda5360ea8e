/*
 * Serves the settings menu by looking up platform agents when they are needed and turning their
 * results into the menu's result types. Most account calls go through waitForGameUserManager,
 * which waits for the user agent and keeps it. When the agent is missing, each of those calls
 * returns a FAILURE status, an empty value or the caller's fallback. Config flags are read
 * synchronously from SdkConfigAgent through the agent registry. ESN, token and logo calls suspend
 * on waitForAgent. The kept profile and game title stay between calls, and clear resets only the
 * profile.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.netflix.fcm.MessagingFlags as FcmConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as TaggedLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.UserAgent as GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.mediaclient.ui.menu.help.MetaDataHelper
import com.netflix.mediaclient.util.AppInfo as PackageInfoUtils
import com.netflix.nfgsdk.internal.autologin.AutoLoginStatus
import com.netflix.nfgsdk.internal.autologin.token.AutoLoginTokenCreator
import com.netflix.nfgsdk.internal.graphql.data.HelpUrlQuery
import com.netflix.nfgsdk.internal.graphql.data.type.AutoLoginTokenScope
import com.netflix.nfgsdk.internal.graphql.data.type.GameHelpInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.impl.getErrorCode
import com.netflix.nfgsdk.internal.logo.LocalizedLogoFetcher

class MenuSettingsRepository(
    private val menuCL: MenuCL,
) : MenuRepository {
    /**
     * Filled by waitForGameUserManager; it stays null after a failed wait, so the next call waits
     * again.
     */
    private var gameUserManager: GameUserManager? = null
    /**
     * Kept only once a non-null title is found, so a missing title is looked up again on every
     * call.
     */
    private var currentGameTitle: String? = null

    /**
     * Snapshot of the current profile, taken by getProfilesList and dropped by clear.
     */
    private var userProfile: UserProfile? = null

    override fun clear() {
        userProfile = null
    }

    override suspend fun selectProfile(
        profileGuid: String,
        pin: String,
    ): UserAgent.SelectProfileResult {
        // The status comes from the selection call. The profile is read from the manager
        // afterwards, so it is whatever the manager reports as current at that point.
        val manager = waitForGameUserManager() ?: return UserAgent.SelectProfileResult(CommonStatus.FAILURE, null)
        val status = manager.selectProfile(profileGuid, pin)
        return UserAgent.SelectProfileResult(
            status.getStatus(),
            manager.getCurrentProfile(),
        )
    }

    override suspend fun getProfilesList(): ProfilesResult {
        // Status is OK whenever the manager exists; a null profile array becomes an empty list
        // rather than a failure.
        val manager = waitForGameUserManager() ?: return ProfilesResult(CommonStatus.FAILURE, emptyList(), null)
        userProfile = manager.getCurrentProfile()
        return ProfilesResult(
            CommonStatus.OK,
            manager.getProfiles()?.toList() ?: emptyList(),
            userProfile,
        )
    }

    /**
     * Suspends until the device auth agent is available; returns an empty string when the agent,
     * its ESN provider or the ESN is missing.
     */
    override suspend fun getEsn(): String =
        NetflixPlatformProvider
            .waitForAgent(
                DeviceAuthAgent::class.java,
            )?.getEsnProvider()
            ?.getEsn() ?: ""

    /**
     * Non-suspending lookup: if the platform, registry or agent is not ready yet, this defaults to
     * true.
     */
    override fun hasPlayedGame(): Boolean {
        return NetflixPlatformProvider
            .getNetflixPlatformProperty()
            ?.getAgentRegistry()
            ?.getAgent(SdkConfigAgent::class.java)
            ?.hasPlayedGame() ?: true
    }

    /**
     * Defaults to true when the config agent cannot be reached, like hasPlayedGame.
     */
    override fun isRegisteredGuestModeEnabled(): Boolean {
        return NetflixPlatformProvider
            .getNetflixPlatformProperty()
            ?.getAgentRegistry()
            ?.getAgent(SdkConfigAgent::class.java)
            ?.isRegisteredGuestModeEnabled() ?: true
    }

    /**
     * Unlike the two flags above, this defaults to false, so sign-up reads as disabled until
     * config is available.
     */
    override fun isSignUpEnabled(): Boolean =
        NetflixPlatformProvider
            .getNetflixPlatformProperty()
            ?.getAgentRegistry()
            ?.getAgent(SdkConfigAgent::class.java)
            ?.isSignUpEnabled() ?: false

    /**
     * Returns status Unknown with no token when no user agent arrives; otherwise the token is
     * scoped to ACCOUNT_LITE_SESSION_TRANSFER.
     */
    override suspend fun createAutoLoginToken(): AutoLoginTokenCreator.Result {
        val agent =
            NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                ?: return AutoLoginTokenCreator.Result(AutoLoginStatus.Unknown, null)
        val tokenCreator =
            AutoLoginTokenCreator(
                agent,
                AutoLoginTokenScope.ACCOUNT_LITE_SESSION_TRANSFER,
            )
        return tokenCreator.createToken()
    }

    override suspend fun getCurrentGameTitle(): String? {
        if (currentGameTitle != null) return currentGameTitle

        val platform = NetflixPlatformProvider.getNetflixPlatformProperty() ?: return null
        val agentStore = platform.getAgentRegistry() ?: return null
        // A missing SdkConfigAgent throws IllegalArgumentException here, while a missing platform
        // or registry above returns null quietly.
        val agent = requireNotNull(agentStore.getAgent(SdkConfigAgent::class.java))
        val gameTitle = agent.fetchGameInfo()?.title ?: return null

        currentGameTitle = gameTitle
        return gameTitle
    }

    /**
     * Same lookup as getCurrentGameTitle, but nothing is kept, so fetchGameInfo runs on every
     * help-url request.
     */
    private suspend fun getCurrentGameId(): Int? {
        val platform = NetflixPlatformProvider.getNetflixPlatformProperty() ?: return null
        val agentStore = platform.getAgentRegistry() ?: return null
        val agent = requireNotNull(agentStore.getAgent(SdkConfigAgent::class.java))
        val gameId = agent.fetchGameInfo()?.gameId ?: return null

        return gameId
    }

    override fun getNgpUserVersion(): String = "1.10.0+61.f0dab21d"

    /**
     * Falls back to "N/A" when the package version cannot be read.
     */
    override fun getGameAppVersion(context: Context): String = PackageInfoUtils.getAppVersion(context) ?: "N/A"

    override fun getGameAppBuildVersion(context: Context): String? = PackageInfoUtils.getAppBuildVersion(context)

    /**
     * Joins two messaging flags, e.g. "messaging_onboarding_enabled: true \n
     * default_push_consent_flow_disabled:false".
     */
    override fun getMessagingOnboardingInfo(context: Context): String {
        return "messaging_onboarding_enabled: ${FcmConfig.isMessagingOnboardingEnabled()} \n " +
            "default_push_consent_flow_disabled:${FcmConfig.isDefaultPushConsentFlowDisabled()}"
    }

    override suspend fun getLocalizedNetflixGamesLogo():
        String? {
        // Returns null without a user agent; otherwise the agent's GraphQL repository is used to
        // fetch the logo.
        val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java) ?: return null
        return LocalizedLogoFetcher(userAgent.getGraphQLRepository()).fetchLogo()
    }

    override suspend fun getHelpUrl(
        context: Context,
        fallbackUrl: String,
    ): String {
        // Each early exit logs its own code through menuCL before returning fallbackUrl: -2 when
        // there is no user agent, -9 when there is no game id.
        val platform =
            waitForGameUserManager() ?: run {
                menuCL.logErrorOccurred("Failed to initialize platform", -2)
                return fallbackUrl
            }
        val gameId =
            getCurrentGameId() ?: run {
                menuCL.logErrorOccurred("Failed getting gameId", -9)
                return fallbackUrl
            }

        // The app version is sent as absent when it cannot be read; device metadata comes from
        // MetaDataHelper.
        val query =
            HelpUrlQuery(
                GameHelpInput(
                    gameId,
                    Optional.presentIfNotNull(PackageInfoUtils.getAppVersion(context)),
                    Optional.presentIfNotNull("1.10.0"),
                    MetaDataHelper.create(context),
                ),
            )
        val response = platform.graphQLRepository.executeQuery(query)
        // Errors are only logged here. Any data that arrives with them is still used below.
        if (response.hasErrors()) {
            val errorCode = response.getErrorCode()
            // -7 is reported when the response carries no error code of its own
            menuCL.logErrorOccurred("Failed fetching help url over network", errorCode ?: -7)
        }
        // Falls back when the data, help or url is null.
        return response.data?.help?.url?.toString() ?: fallbackUrl
    }

    /**
     * The refresh result's status code is wrapped in a NetflixStatus; the call gives FAILURE when
     * the manager or the result is null.
     */
    override suspend fun refreshProfiles(): Status = waitForGameUserManager()?.refreshProfiles()?.let { NetflixStatus(it.statusCode) } ?: CommonStatus.FAILURE

    /**
     * FAILURE when there is no user agent; otherwise the manager's own logout status is returned.
     */
    override suspend fun logout(): Status = waitForGameUserManager()?.logout() ?: CommonStatus.FAILURE

    override suspend fun fetchAccountUpgradeConfig(): MenuRepository.FetchAccountUpgradeConfigResult {
        // Without a manager, the result is FAILURE with trial status NONE and no response.
        val userManager =
            waitForGameUserManager() ?: return MenuRepository.FetchAccountUpgradeConfigResult(
                CommonStatus.FAILURE,
                NGP_GameTrialStatus.NONE,
                null,
            )
        val accountUpgradeConfigResult = userManager.fetchAccountUpgradeConfig()

        // The sign-up flow is marked as started after the fetch returns, whatever status the fetch
        // gave.
        SdkLastSignupFlowState.setSignupInit()

        return MenuRepository.FetchAccountUpgradeConfigResult(
            accountUpgradeConfigResult.getStatus(),
            accountUpgradeConfigResult.getGameTrialStatus(),
            accountUpgradeConfigResult.getResponse(),
        )
    }

    private suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager != null) {
            return gameUserManager
        }

        // Stores the result even when it is null, and only a non-null value makes later calls skip
        // the wait.
        gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)

        if (gameUserManager == null) {
            Log.e(TAG, "NetflixPlatformProvider waitForAgent GameUserManager failed")
        }
        return gameUserManager
    }

    /**
     * The companion serves as the tag logger and uses the same string as TAG.
     */
    companion object : TaggedLogger("nf_MenuSettingsRepository") {
        const val TAG = "nf_MenuSettingsRepository"
    }
}
