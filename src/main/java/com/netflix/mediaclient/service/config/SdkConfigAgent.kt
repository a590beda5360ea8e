package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import kotlinx.coroutines.flow.Flow

/**
 * The SDK's configuration as the server gives it (NgpSdkConfig); the plain values are read through
 * [SdkConfigValues]. handleCommand, fetchConfigValue and getSdkConfig are suspend functions and
 * must be called from a coroutine or another suspend function.
 */
interface SdkConfigAgent : Agent, SdkConfigValues {
    suspend fun handleCommand(command: ConfigCommand)

    suspend fun fetchConfigValue(params: Map<String, String>): String?

    /**
     * Nullable: null when no config could be fetched.
     */
    suspend fun getSdkConfig(): NgpSdkConfigQuery.Data?

    fun observeSocialUiExperience(): Flow<SocialUiExperience>

    fun observeSocialFeatureFlags(): Flow<SocialFeatureFlags>

    fun observeErrors(): Flow<Boolean>

    /** Whether the social features are enabled, each time the config changes it. */
    fun observeSocialEnabled(): Flow<Boolean>

    /** Fetches the config again in the background (the profiles gate asks for it once a profile is shown). */
    fun refresh()

    /**
     * How often, in seconds, the copy-link screen checks whether the player finished signing up
     * (the config's signup account refresh rate); null before a config is fetched or when it has none.
     */
    fun getProfileRefreshIntervalSeconds(): Int?

    /** Fetches the config again now, for [reason]; returns once the new config is in. */
    suspend fun refreshConfig(reason: ConfigRefreshReason)

    /** Whether the game may hand out the legacy gamer access token (the config's flag; false without one). */
    fun isLegacyGamerAccessTokenConfigured(): Boolean

    /** Whether the game may hand out the legacy gamer profile id (the config's flag; false without one). */
    fun isLegacyGamerProfileIdConfigured(): Boolean
}
