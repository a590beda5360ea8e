/*
 * Routes the SDK's UI requests to Android screens and to the in-game menu button. Most suspend
 * "complete…Flow" methods follow one pattern. They generate a session key and pass it to
 * NetflixActivityResultHolder.waitForNetflixActivityResult. The activity is launched inside that
 * callback with the same key, so the caller resumes only when that call returns. Every error-style
 * flow goes through completeErrorActivityForStatusFlow, which packs the Status into a Bundle for
 * SdkErrorActivity. Menu-button calls delegate to one GameMenuButtonManager. Profile gates are
 * limited to one per reason through a shared mutex map. Achievement notifications are created at
 * most once per instance.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.social.SocialPanelController
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus as AppStatuses
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.activity
import com.netflix.mediaclient.service.currentActivityHolder
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.menubutton.GameMenuButtonManager
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.moderation.SdkModerationActivity
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.ui.sharing.ShareActivity
import com.netflix.mediaclient.util.StatusBundles as StatusBundleUtil
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import kotlinx.coroutines.sync.Mutex
import java.util.Collections

/**
 * Implement the SDK UI API for operating the Game Menu, launching Login, etc.
 */
class SdkUiImpl(
    val gameAppContext: GameAppContext,
    sdkUILogger: SdkUICL
) : SdkUiApi {
    companion object {
        private const val TAG = "sdkUiImpl"
    }

    /**
     * Every launch that is not handed an Activity starts from this context.
     */
    private val context = gameAppContext.context

    /**
     * Built once per instance and shared by the show, hide, clear and reset calls. The cast
     * requires the application context to be an Application; otherwise construction throws
     * ClassCastException.
     */
    private val menuButtonManager = GameMenuButtonManager(
        sdkUILogger,
        context.applicationContext as Application
    )

    // One mutex per reason so the same profile gate is never shown twice at once
    private val profileGateMutexes =
        Collections.synchronizedMap(mutableMapOf<ProfileGateReason, Mutex>())

    /**
     * Stays null until startAchievementNotifications finds a current-activity holder. A non-null
     * value marks notifications as already started, so later start calls are ignored.
     */
    private var achievementNotifications: NfgMetrics? = null

    private fun launchSdkAuth(sessionKey: String) {
        SdkAuthActivity.startSdkAuthActivity(context, sessionKey)
    }

    private fun launchErrorActivity(bundle: Bundle, sessionKey: String) {
        SdkErrorActivity.startSdkErrorActivity(context, bundle, sessionKey)
    }

    private fun launchModerationActivity(
        message: ModerationMessage,
        sessionKey: String
    ) {
        SdkModerationActivity.startSdkModerationActivity(context, sessionKey, message)
    }

    private fun launchProfileGateAuth(
        reason: ProfileGateReason,
        sessionKey: String,
    ) {
        SdkAuthActivity.startSdkAuthActivityForProfileGate(context, reason, sessionKey)
    }

    private fun launchAchievements(sessionKey: String) {
        AchievementsActivity.startAchievementsActivity(context, newTask = true, sessionKey = sessionKey)
    }

    private fun launchMenuSettings(
        activity: Activity?,
        type: MenuSettingType,
        sessionKey: String
    ) {
        // With a caller activity the menu starts from it and passes false. Without one it starts
        // from the stored context and passes true. So the boolean is true exactly when no activity
        // is given.
        if (activity != null) {
            MenuActivity.startMenuSettingsActivity(activity, type, false, sessionKey)
        } else {
            MenuActivity.startMenuSettingsActivity(context, type, true, sessionKey)
        }
    }

    override fun clearAndResetAllNetflixMenus() {
        // The manager is cleared first and then reset.
        menuButtonManager.clearAll()
        menuButtonManager.reset()
    }

    override suspend fun completeCheckPlayerAccessErrorFlow(status: Status) {
        Log.i(TAG, "onCheckPlayerAccessError ${status.statusCode}")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeConfirmTrialUIFlow() {
        // Unlike most flows here, this key is not passed to the result holder. The method returns
        // right after starting the activity, on either path.
        val sessionKey =
            NetflixActivitySessionKeyGenerator.generate("confirmTrialUI")

        // Users already in the signup flow go straight to confirming the trial
        if (SdkLastSignupFlowState.wasInSignup()) {
            SdkAuthActivity.startSdkAuthActivityForConfirmTrial(context, sessionKey)
            return
        }

        // If any link in this chain is null, registrationConfig is null and no state is stored.
        // The confirm-trial screen is still launched below.
        val gameUserManager = NetflixPlatformProvider.netflixPlatformProperty
            ?.serviceProvider
            ?.getService(GameUserManager::class.java)
        val registrationConfig = gameUserManager?.fetchRegistrationConfig()
        val signInFlowState = registrationConfig?.data?.ngpSignupInit?.signupFlowState

        // The stored state is only overwritten with a non-null value, so a previously saved state
        // survives a failed or empty fetch.
        if (signInFlowState != null) {
            SdkLastSignupFlowState.lastSignupFlowState = signInFlowState
        }

        SdkAuthActivity.startSdkAuthActivityForConfirmTrial(context, sessionKey)
    }

    override suspend fun completeErrorActivityForStatusFlow(status: Status) {
        Log.d(TAG, "launchErrorActivityForStatus $status")
        // The status is written into the bundle before the launch. The lambda captures that
        // bundle, so SdkErrorActivity receives it together with the key the holder passes in as
        // it.
        val bundle = Bundle()
        StatusBundleUtil.putStatus(status, bundle)

        val id = NetflixActivitySessionKeyGenerator.generate("launchErrorActivityForStatus")
        NetflixActivityResultHolder.waitForNetflixActivityResult(id) {
            launchErrorActivity(bundle, it)
        }
    }

    override suspend fun completeLoginPasswordUIFlow() {
        val id = NetflixActivitySessionKeyGenerator.generate("loginPasswordUI")
        NetflixActivityResultHolder.waitForNetflixActivityResult(id) {
            launchSdkAuth(it)
        }
    }

    override suspend fun completeModerationActivity(
        message: ModerationMessage?
    ) {
        Log.d(TAG, "launchModerationActivityForStatusFlow message: $message")
        // Looked up before the null check because it is only needed to close an open moderation
        // screen.
        val activity = NetflixPlatformProvider.netflixPlatformProperty
            ?.serviceProvider
            ?.currentActivityHolder
            ?.activity

        // A null message means there is nothing to moderate. If the current activity is a
        // moderation screen it is finished. In every null case the method returns without waiting.
        if (message == null) {
            if (activity is SdkModerationActivity) {
                Log.d(TAG, "Finishing existing SdkModerationActivity as Status is OK")
                activity.finish()
            }
            Log.d(TAG, "Null moderation message, ignoring request")
            return
        }

        val id = NetflixActivitySessionKeyGenerator.generate("launchModerationActivityForStatus")
        NetflixActivityResultHolder.waitForNetflixActivityResult(id) {
            launchModerationActivity(message, it)
        }
    }

    override suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status) {
        Log.d(TAG, "onNpgCheckAccessUnknownAction $status")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnAppUpdateRequiredFlow() {
        Log.d(TAG, "onAppUpdateRequired")
        // This flow takes no status from the caller; it always shows the fixed APP_UPDATE_REQUIRED
        // status.
        completeErrorActivityForStatusFlow(AppStatuses.APP_UPDATE_REQUIRED)
    }

    override suspend fun completeOnGameLimitExceededFlow(status: Status) {
        Log.i(TAG, "onGameLimitExceeded")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnOfflineTokenExpiredFlow(
        status: Status
    ) {
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnSdkInitFailedFlow(status: Status) {
        Log.d(TAG, "onSdkInitFailed $status")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeShowAchievementsPanelFlow() {
        val id = NetflixActivitySessionKeyGenerator.generate("showAchievementsPanel")
        NetflixActivityResultHolder.waitForNetflixActivityResult(id) {
            launchAchievements(it)
        }
    }

    override suspend fun completeShowHomeMenuFlow(
        activity: Activity?,
        type: MenuSettingType,
    ) {
        // The activity may be null; launchMenuSettings then falls back to the stored context.
        val id = NetflixActivitySessionKeyGenerator.generate("showHomeMenu")

        NetflixActivityResultHolder.waitForNetflixActivityResult(id) {
            launchMenuSettings(activity, type, it)
        }
    }

    override suspend fun completeShowProfileGateFlow(reason: ProfileGateReason) {
        // The first request for a reason creates that reason's mutex. tryLock does not suspend, so
        // a second request for the same reason returns at once instead of queueing. Requests with
        // different reasons hold different mutexes and can show gates at the same time.
        val mutex = profileGateMutexes.getOrPut(reason) { Mutex() }
        if (!mutex.tryLock()) {
            Log.w(
                TAG,
                "Profile gate is already showing for reason $reason, ignoring request"
            )
            return
        }

        // The lock is held for the whole wait on the holder, so it covers the entire time the gate
        // is showing.
        try {
            Log.w(TAG, "Show profile gate")
            val id = NetflixActivitySessionKeyGenerator.generate("showProfileGate")
            NetflixActivityResultHolder.waitForNetflixActivityResult(id) {
                launchProfileGateAuth(reason, it)
            }
        } finally {
            // Runs even if the wait throws or is cancelled. Removing the entry means the next
            // request for that reason builds a fresh mutex. For example, a call for reason A
            // arriving during A's gate is dropped, but a call made after the gate closes shows it
            // again.
            mutex.unlock()
            profileGateMutexes.remove(reason)
        }
    }

    override suspend fun completeSignupUIFlow() {
        val id = NetflixActivitySessionKeyGenerator.generate("completeSignup")
        // Starts the sign-up screen and returns without waiting on the result holder.
        SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
            context, id, SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
        )
    }

    /**
     * The manager itself is exposed as the provider, so it reports the state of the same button
     * that show and hide change.
     */
    override val gamesMenuButtonInfoProvider: GameMenuButtonInfoProvider get() = menuButtonManager

    override fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit> {
        // The manager's result is returned unchanged to the caller.
        return menuButtonManager.hide(activity)
    }

    override fun showBlockPlayerPanel(playerId: String) {
        SocialPanelController.openBlockPanel(context, playerId)
    }

    override fun showNetflixMenuButton(
        userAgent: UserAgent?,
        activity: Activity,
        location: Location
    ): NetflixResult<Unit> {
        // The user agent may be null and is passed through as is; the manager decides what to do
        // with it.
        return menuButtonManager.show(
            userAgent,
            activity,
            location,
        )
    }

    override suspend fun showParentalGate(context: Context): ParentalGateResult {
        // Uses the context parameter, which shadows the class field, so the gate starts from
        // whatever context the caller supplies.
        return PlayerGateDialogActivity.showParentalGateAndWaitForResult(
            context = context,
            location = PlayerGateLocation.API_INITIATED,
            netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate("showParentalGate"),
            // The SDK's context is the application's: the gate opens in a task of its own.
            newTask = true,
        )
    }

    override fun showReportPlayerPanel(playerId: String) {
        SocialPanelController.openReportPanel(context, playerId)
    }

    override fun showShareModal(
        config: ShareModalConfig,
        startTime: Long,
        transactionId: String
    ) {
        ShareActivity.launch(context, config, startTime, transactionId)
    }

    override fun showSocialPlayerPanel(playerId: String) {
        SocialPanelController.openSocialPanel(context, playerId, true)
    }

    override fun showUpgradeMembership(membershipStatus: MembershipStatus) {
        // GUEST is sent to sign-in, and REGISTERED_GUEST to sign-up, both tagged as in-game
        // upsells. MEMBER has nothing to upgrade, so it only logs. Each launching branch generates
        // its own session key.
        when (membershipStatus) {
            MembershipStatus.GUEST -> SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
                    context,
                    NetflixActivitySessionKeyGenerator.generate("showUpgradeMembership"),
                    SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
            )
            MembershipStatus.REGISTERED_GUEST ->
                    SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
                        context,
                        NetflixActivitySessionKeyGenerator.generate("showUpgradeMembership"),
                        SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
                    )
            MembershipStatus.MEMBER -> Log.i(TAG, "showUpgradeMembership with Member status")
        }
    }

    override fun startAchievementNotifications() {
        // Both the platform property and its current-activity holder must be present. If either is
        // null the call does nothing and the field stays null, so a later call can still start
        // notifications.
        val netflixPV = NetflixPlatformProvider
        val netflixPlatformProperty = netflixPV.netflixPlatformProperty
        if (netflixPlatformProperty != null) {
            val currentActivityHolder = netflixPlatformProperty.serviceProvider?.currentActivityHolder
            if (currentActivityHolder != null) {
                if (achievementNotifications == null) {
                    // Built with the shared activity holder, the platform's game play session id
                    // and the stored context. The field is assigned only here.
                    achievementNotifications = AchievementNotifications(
                        currentActivityHolder,
                        netflixPV.gamePlaySessionId,
                        context,
                    )
                } else {
                    Log.w(TAG, "achievementNotifications already started, ignore request")
                }
            }
        }
    }


}
