/*
 * Resolves the user agent through NetflixPlatformProvider.waitForAgent and forwards the profile id
 * and PIN to its selectProfile call. When no agent is available, it reports INTERNAL_ERROR
 * instead.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent as GameUserManager
import com.netflix.mediaclient.service.user.UserAgent

class ProfilePinRepository : IProfilePinRepository {
    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult {
        val userManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        // No agent yields a result carrying INTERNAL_ERROR and a null second value.
        if (userManager == null) {
            Log.e(TAG, "selectProfile NetflixPlatformProvider registerAgentReadyListener failed")
            return UserAgent.SelectProfileResult(CommonStatus.INTERNAL_ERROR, null)
        }
        return userManager.selectProfile(profileGuid, pin)
    }

    companion object {
        const val TAG = "nf_ProfilePinRepository"
    }
}
