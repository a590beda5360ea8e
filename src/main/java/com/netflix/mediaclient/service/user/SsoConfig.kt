/*
 * Asks the SDK config agent whether SSO is disabled. It answers false when the platform, its agent
 * repository or the config agent is not available.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent

/**
 * Whether the SDK config has turned SSO (and its sharing across games) off.
 */
object SsoConfig {
    @JvmStatic
    fun isSsoDisabled(): Boolean =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()
            ?.getAgent(SdkConfigAgent::class.java)?.isSsoDisabled() ?: false
}
