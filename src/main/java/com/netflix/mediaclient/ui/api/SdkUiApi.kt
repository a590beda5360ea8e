/*
 * Entry points the platform calls to show SDK screens. The suspend complete functions let a
 * coroutine wait until they return. The show and hide functions return without suspending, and the
 * two menu-button calls report their outcome as a NetflixResult.
 */
package com.netflix.mediaclient.ui.api

import android.app.Activity
import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/**
 * The SDK's screens, as the platform's code starts them.
 */
interface SdkUiApi {
    /** Where the games menu button is, for the in-game notifications that point at it. */
    val gamesMenuButtonInfoProvider: com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

    /** Shows the profile gate for the reason, and returns once the player has left it. */
    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)

    // The screens that the platform, the access service and the social service hand the player to
    // (SdkUiImpl shows each).
    fun clearAndResetAllNetflixMenus()

    suspend fun completeCheckPlayerAccessErrorFlow(status: Status)

    suspend fun completeConfirmTrialUIFlow()

    suspend fun completeErrorActivityForStatusFlow(status: Status)

    suspend fun completeLoginPasswordUIFlow()

    suspend fun completeModerationActivity(message: ModerationMessage?)

    suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status)

    suspend fun completeOnAppUpdateRequiredFlow()

    suspend fun completeOnGameLimitExceededFlow(status: Status)

    suspend fun completeOnOfflineTokenExpiredFlow(status: Status)

    suspend fun completeOnSdkInitFailedFlow(status: Status)

    suspend fun completeShowAchievementsPanelFlow()

    /**
     * activity may be null here, unlike in hideNetflixMenuButton and showNetflixMenuButton, which
     * require one.
     */
    suspend fun completeShowHomeMenuFlow(activity: Activity?, type: MenuSettingType)

    suspend fun completeSignupUIFlow()

    /**
     * Returns a NetflixResult instead of Unit, so the caller gets an outcome to check.
     */
    fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit>

    /**
     * Each panel call takes only a player id string; which panel shows depends on the method
     * called.
     */
    fun showBlockPlayerPanel(playerId: String)

    fun showNetflixMenuButton(userAgent: UserAgent?, activity: Activity, location: Location): NetflixResult<Unit>

    /**
     * Suspends until a ParentalGateResult is available; this is the same type that
     * NetflixActivityResult.EndParentalGate carries.
     */
    suspend fun showParentalGate(context: Context): ParentalGateResult

    fun showReportPlayerPanel(playerId: String)

    /**
     * startTime and transactionId are passed alongside the config, not derived from it.
     */
    fun showShareModal(config: ShareModalConfig, startTime: Long, transactionId: String)

    fun showSocialPlayerPanel(playerId: String)

    /**
     * Takes the player-access MembershipStatus, not the GraphQL MembershipStatus used by User and
     * UserProfile; these are distinct types with the same simple name.
     */
    fun showUpgradeMembership(membershipStatus: MembershipStatus)

    fun startAchievementNotifications()
}
