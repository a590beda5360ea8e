package com.netflix.games.progression.achievements

import com.netflix.games.logging.GameLogger
import com.netflix.nfgsdk.internal.gamesession.GameSessionAgent as GameSession
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * Factory class to instantiate concrete achievements API instances.
 */
internal object AchievementsApiFactory {
    /**
     * Returns a concrete instance of [AchievementsApi]
     *
     * @param platform an instance of [NetflixPlatform]
     * @param session an instance of [GameSession]
     * @param logger an instance of [GameLogger]
     *
     * @return concrete instance of [AchievementsApi]
     */
    @JvmStatic
    fun create(
        platform: NetflixPlatform,
        session: GameSession,
        logger: GameLogger
    ): AchievementsApi {
        // Each call builds a new client and service. No context is passed, so the client uses
        // Dispatchers.IO.
        return AchievementsClient(
            logger = logger,
            service = AchievementsServiceImpl(
                platform,
                session,
                logger
            )
        )
    }
}
