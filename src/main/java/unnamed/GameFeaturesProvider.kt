/*
 * Finds the agent registered under the string key "GameFeaturesAgent" in the platform's agent
 * registry and wraps that agent's game features in a new GameFeaturesImpl.
 */
package unnamed

import agents.GameFeaturesAgent
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformProvider

import games.GameFeaturesImpl

// Throws if the platform has no GameFeaturesAgent registered
fun createGameFeatures(): GameFeaturesImpl {
    val agent = NetflixPlatformProvider.getNetflixPlatform()?.agentRegistry?.agents?.get("GameFeaturesAgent") as Agent?
    val gameFeaturesAgent = agent as GameFeaturesAgent

    return GameFeaturesImpl(gameFeaturesAgent.gameFeatures)
}
