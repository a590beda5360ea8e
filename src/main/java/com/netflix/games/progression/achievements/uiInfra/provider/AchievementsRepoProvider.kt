/*
 * Hands out the achievements repository that belongs to the running achievements service. It reads
 * the SDK's achievement API first so that the service exists before its latest instance is read.
 * All three entry points return the same result.
 */
package com.netflix.games.progression.achievements.uiInfra.provider

import com.netflix.games.NetflixGames
import com.netflix.games.progression.achievements.AchievementsServiceImpl
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo

/**
 * The achievements screens' repository: the one on the service that the SDK's achievements API
 * runs on (built with the API on first use), so the screens and the API share one database.
 */
object AchievementsRepoProvider {
    @JvmStatic
    fun getRepository(): AchievementsRepo {
        // The value is discarded: the read exists only so that the API, and with it the service,
        // is built before latest is checked.
        NetflixGames.getInstance().achievementApi
        // If no service instance exists even after that read, checkNotNull throws an
        // IllegalStateException carrying this message.
        return checkNotNull(AchievementsServiceImpl.latest) { "The achievements service has not started" }.achievementsRepo()
    }

    /**
     * Same as getRepository, kept under another name for callers that use it.
     */
    @JvmStatic
    fun provideAchievementsRepo(): AchievementsRepo = getRepository()

    /**
     * Same as getRepository, kept under another name for callers that use it.
     */
    @JvmStatic
    fun achievementsRepo(): AchievementsRepo = getRepository()
}
