/*
 * One suspending call; its signature matches ProfilesGateRepository.selectProfile.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.service.user.UserAgent

/** Selects a PIN-locked profile with the PIN that the player typed. */
interface IProfilePinRepository {
    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult
}
