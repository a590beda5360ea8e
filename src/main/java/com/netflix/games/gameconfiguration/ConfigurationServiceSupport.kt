package com.netflix.games.gameconfiguration

import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent

/* The platform and config agent as the configuration service calls them. */

/** Whether the platform has started. */
internal fun NetflixPlatform.isInitialized(): Boolean = isReady()

/** The game's configuration for the given context, as JSON (the config agent's fetched value). */
internal suspend fun SdkConfigAgent.getConfiguration(context: Map<String, String>): String? = fetchConfigValue(context)
