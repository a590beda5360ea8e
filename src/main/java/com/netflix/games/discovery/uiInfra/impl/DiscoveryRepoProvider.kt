/*
 * Builds a DiscoveryRepo around the discovery UI agent of the GameFeaturesAgent found in the
 * platform's agent registry.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

object DiscoveryRepoProvider {
    @JvmStatic
    fun create(): DiscoveryRepo {
        val platform = NetflixPlatformProvider.netflixPlatformProperty
        val registry = platform?.agentRegistry()
        // If the platform, the registry or the agent is null, the cast on the next line throws
        // instead of returning a repo.
        val agent = registry?.getAgent("GameFeaturesAgent")
        return DiscoveryRepoImpl((agent as GameFeaturesAgent).discoveryUiAgent())
    }
}
