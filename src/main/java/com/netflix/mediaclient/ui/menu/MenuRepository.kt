/*
 * Declares what the menu reads from the platform. Its default members adapt the suspend calls to
 * the callback and nullable forms that the view model uses, and they only call the abstract
 * members. The profile helpers unpack a ProfilesResult. The help helper falls back to the general
 * address, and the upgrade helper gives null for a failed status even when a config came with it.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.games.ApplicationHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.nfgsdk.internal.autologin.token.AutoLoginTokenCreator
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

/**
 * What the in-game menu reads from the platform: profiles, account and game details, the help page
 * and the sign-out. [MenuSettingsRepository] is the platform's; the menu view model calls it also
 * through the call forms below, which are written on the members that it implements.
 */
interface MenuRepository {
    fun clear()

    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult

    suspend fun getProfilesList(): ProfilesResult

    suspend fun getEsn(): String

    fun hasPlayedGame(): Boolean

    fun isRegisteredGuestModeEnabled(): Boolean

    fun isSignUpEnabled(): Boolean

    suspend fun createAutoLoginToken(): AutoLoginTokenCreator.Result

    suspend fun getCurrentGameTitle(): String?

    fun getNgpUserVersion(): String

    fun getGameAppVersion(context: Context): String

    fun getGameAppBuildVersion(context: Context): String?

    fun getMessagingOnboardingInfo(context: Context): String

    suspend fun getLocalizedNetflixGamesLogo(): String?

    suspend fun getHelpUrl(context: Context, fallbackUrl: String): String

    suspend fun refreshProfiles(): Status

    suspend fun logout(): Status

    suspend fun fetchAccountUpgradeConfig(): FetchAccountUpgradeConfigResult

    /** The account upgrade's configuration, or null when the fetch failed. */
    class FetchAccountUpgradeConfigResult(
        val status: Status,
        val gameTrialStatus: NGP_GameTrialStatus,
        val config: NgpAccountUpgradeMutation.Data?,
    ) {
        /**
         * Returns the same value as config, under getResponse, the name that
         * AccountUpgradeConfigResult also uses.
         */
        fun getResponse(): NgpAccountUpgradeMutation.Data? = config
    }

    /** The id the about section shows for this device: its ESN. */
    suspend fun getNgpUserId(): String = getEsn()

    /**
     * Suspends until the profiles are fetched, then calls onResult once with their status, list
     * and current profile.
     */
    suspend fun fetchProfilesList(onResult: (Status, List<UserProfile>, UserProfile?) -> Unit) {
        val result = getProfilesList()
        onResult(result.status, result.profileList, result.currentProfile)
    }

    /**
     * Calls onResult once with the refresh's status.
     */
    suspend fun refreshProfilesList(onResult: (Status) -> Unit) = onResult(refreshProfiles())

    /** The game's help page, or the general help page when the game's can't be had (also before the SDK has its app). */
    suspend fun getHelpUrl(): String =
        if (ApplicationHolder.isInitialized()) getHelpUrl(ApplicationHolder.getAppContext(), HELP_FALLBACK_URL) else HELP_FALLBACK_URL

    /** The account upgrade's configuration; null when the fetch failed or brought none. */
    suspend fun getAccountUpgradeConfig(): NgpAccountUpgradeMutation.Data? =
        fetchAccountUpgradeConfig().takeIf { it.status.isSuccess() }?.config

    /** The localized games logo; null when there is none, so the one shown stays. */
    suspend fun getGameLogoUrl(): String? = getLocalizedNetflixGamesLogo()?.takeIf { it.isNotBlank() }

    companion object {
        /**
         * Used both when the SDK has no application context yet and as the fallback passed to the
         * getHelpUrl that takes a context.
         */
        const val HELP_FALLBACK_URL = "https://help.example/help?"
    }
}
