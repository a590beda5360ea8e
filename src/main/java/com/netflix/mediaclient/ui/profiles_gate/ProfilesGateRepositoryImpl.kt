/*
 * Gives suspend access to profile listing, profile selection, profile refresh and logout through a
 * user manager that the platform provider supplies. Each public call first goes through
 * waitForGameUserManager. When no manager arrives, each call returns a FAILURE status instead of
 * throwing.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent as GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult

class ProfilesGateRepositoryImpl : ProfilesGateRepository {

    /**
     * Stays null until a wait returns a manager. A null result is stored too, so the next call
     * waits again.
     */
    private var gameUserManager: GameUserManager? = null

    // Returns the cached manager, or waits for the platform to provide one and caches it.
    private suspend fun waitForGameUserManager(): GameUserManager? {
        // A failed wait is recorded as a metric under TAG, not thrown.
        return gameUserManager ?: NetflixPlatformProvider.waitForAgent(GameUserManager::class.java).also { gum ->
            gameUserManager = gum
            if (gum == null) Log.putMetric(TAG, "NetflixPlatformProvider waitForAgent GameUserManager failed")
        }
    }

    override suspend fun getProfilesList(): ProfilesResult {
        val gameUserManager = waitForGameUserManager()
        if (gameUserManager == null) {
            // FAILURE with an empty list means no manager was available. This differs from OK with
            // an empty list.
            return ProfilesResult(CommonStatus.FAILURE, emptyList(), null)
        }
        // Reports OK even when getAllProfiles returns null, which is then mapped to an empty list.
        return ProfilesResult(
            CommonStatus.OK,
            gameUserManager.getAllProfiles()?.toList() ?: emptyList(),
            gameUserManager.getCurrentProfile(),
        )
    }

    override suspend fun selectProfile(
        profileGuid: String,
        pin: String,
    ): UserAgent.SelectProfileResult {
        return waitForGameUserManager()?.selectProfile(profileGuid, pin) ?: UserAgent.SelectProfileResult(
            CommonStatus.FAILURE,
            null,
        )
    }

    override suspend fun refreshProfiles(): Status {
        // The refresh result's statusCode is rewrapped as a NetflixStatus. A missing manager or a
        // null result both give FAILURE.
        return waitForGameUserManager()?.refreshProfiles()?.let { com.netflix.mediaclient.android.app.NetflixStatus(it.statusCode) } ?: CommonStatus.FAILURE
    }

    override suspend fun logout(): Status {
        return waitForGameUserManager()?.logoutUser() ?: CommonStatus.FAILURE
    }

    companion object {
        const val TAG = "nf_ProfilesGateRepository"
    }
}
