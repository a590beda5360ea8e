/*
 * Every call suspends, so callers run them from a coroutine, and outcomes come back as status or
 * result objects rather than through callbacks.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult

/** What the profiles gate asks of the account: its profiles, a selection, a refresh and logout. */
interface ProfilesGateRepository {
    suspend fun getProfilesList(): ProfilesResult

    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult

    suspend fun refreshProfiles(): Status

    suspend fun logout(): Status
}
