/*
 * Reads the player gate config through the platform's agent repository each time it is asked, with
 * null at the first missing link. Support and per-location answers derive from that read. One
 * shared instance is reached through getPlayerGateConfigProvider.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.config.SdkConfigAgent

/**
 * The player gate's configuration as the running platform's SDK config gives it. Without a
 * platform or a gate configuration the gate is not supported and no location shows it.
 */
class PlayerGateConfigProvider private constructor() {
    /**
     * Not cached, so a platform or config that appears later is seen on the next read.
     */
    val ngpPlayerGateConfig: PlayerGateConfig?
        get() = NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRepository()
            ?.getAgent(SdkConfigAgent::class.java)
            ?.getPlayerGateConfig()

    fun isFeatureSupported(): Boolean = ngpPlayerGateConfig != null

    /** The game's own call (API_INITIATED, which no config lists) asks for the gate wherever the gate is supported. */
    fun isLocationEnabled(location: PlayerGateLocation): Boolean =
        ngpPlayerGateConfig?.let { location == PlayerGateLocation.API_INITIATED || location in it.gateLocations } == true

    companion object {
        /**
         * The private constructor plus this field mean the provider has a single instance.
         */
        private val provider = PlayerGateConfigProvider()

        @JvmStatic
        fun getPlayerGateConfigProvider(): PlayerGateConfigProvider = provider
    }
}
