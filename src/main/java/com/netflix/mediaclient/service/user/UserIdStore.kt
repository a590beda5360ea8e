/*
 * Keeps the current profile id in two places, the MSL credential registry and app preferences.
 * Both are written together, and MSL is read first.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The id of the current profile: the user that MSL sends requests for, kept on the device as the
 * last known profile id.
 */
class UserIdStore(private val context: Context, private val agentRepository: AgentRepository) {
    /**
     * When the MSL agent or its registry is absent or holds no id, the last id saved on the device
     * is used instead.
     */
    val userId: String?
        get() = agentRepository.getAgent(MSLAgent::class.java)?.userCredentialRegistry?.getUserId()
            ?: PreferenceUtils.get(context, CURRENT_PROFILE_KEY, null)

    fun set(id: String?) {
        agentRepository.getAgent(MSLAgent::class.java)?.userCredentialRegistry?.setUserId(id)
        PreferenceUtils.set(context, CURRENT_PROFILE_KEY, id)
    }

    /**
     * Clearing sets null in both the MSL registry and the preferences.
     */
    fun clear() = set(null)

    companion object {
        const val CURRENT_PROFILE_KEY = "useragent_current_profile_id"
    }
}
