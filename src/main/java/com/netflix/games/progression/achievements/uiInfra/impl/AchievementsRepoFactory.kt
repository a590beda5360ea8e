package com.netflix.games.progression.achievements.uiInfra.impl

import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

object AchievementsRepoFactory {

    /**
     * Creates [AchievementsRepoImpl] backed by the game features agent's data source, if one is available.
     */
    fun create(): AchievementsRepo {
        // Any missing link, or an agent that is not a GameFeaturesAgent, gives null here, and the
        // repo is built with no source.
        val gameFeaturesAgent = NetflixPlatformProvider
            .netflixPlatformProperty
            ?.getAgentRegistry()
            ?.getAgent("GameFeaturesAgent") as? GameFeaturesAgent

        return AchievementsRepoImpl(
            source = gameFeaturesAgent?.getAchievementsDataSource()
        )
    }
}
