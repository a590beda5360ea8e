/*
 * Builds a SocialRepo from the platform's agent registry, and provide, provideSocialRepo and
 * createDependencies all delegate to socialRepo. socialRepo finds the game features agent by name
 * and the config and user agents by class. It throws if any of them is unavailable, then wires
 * them into a SocialRepoImpl.
 */
package com.netflix.games.social.ui.provider

import com.netflix.mediaclient.Log
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.agentRegistry
import com.netflix.games.social.findAgent
import com.netflix.games.social.findAgentByName
import com.netflix.games.social.socialRemoteService
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

object SocialRepoProvider {
  /** The screens' name for [socialRepo]. */
  fun provide(): SocialRepo = socialRepo()

  /** The find-friends screen's name for [socialRepo]. */
  fun provideSocialRepo(): SocialRepo = socialRepo()

  /** The online-visibility screen's name for [socialRepo] (its view model's dependencies). */
  fun createDependencies(): SocialRepo = socialRepo()


  // Looks up all required agents first, then fails if the platform is not ready.
  fun socialRepo(): SocialRepo = with(NetflixPlatformProvider) {
    // The safe cast gives null when the platform or the named agent is absent, or when the agent
    // has another type.
    val gameFeaturesAgent =
        netflixPlatformProperty?.agentRegistry()
            ?.findAgentByName("GameFeaturesAgent") as? GameFeaturesAgent

    // If the registry exists but lacks this agent, requireNotNull throws instead, so null here
    // only means there is no platform.
    val configAgent = netflixPlatformProperty?.agentRegistry()
        ?.let { requireNotNull(it.findAgent(SdkConfigAgent::class.java)) as SdkConfigAgent }

    val userAgent =
        netflixPlatformProperty?.agentRegistry()
            ?.let { requireNotNull(it.findAgent(UserAgent::class.java)) as UserAgent }

    // All three checks throw the same message, and passing them lets the agents be used as
    // non-null below.
    if (gameFeaturesAgent == null) {
      throw IllegalStateException("PLATFORM_NOT_INITIALIZED")
    }
    if (configAgent == null) {
      throw IllegalStateException("PLATFORM_NOT_INITIALIZED")
    }
    if (userAgent == null) {
      throw IllegalStateException("PLATFORM_NOT_INITIALIZED")
    }
    Log.d("nf_socialRepoProvider", "social repo for ${userAgent.currentPlayerId}")
    // Nothing is cached, so every call builds a new SocialRepoImpl.
    SocialRepoImpl(
        socialRemoteService = gameFeaturesAgent.socialRemoteService(),
        configAgent = configAgent,
        userAgent = userAgent
    )
  }
}
