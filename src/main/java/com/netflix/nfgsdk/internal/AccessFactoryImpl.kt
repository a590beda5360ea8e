/*
 * Builds the player access checker by passing every argument of create, unchanged and in the same
 * order, to a new PlayerAccessImpl and returning it as a PlayerAccess.
 */
package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.PlayerAccessImpl
import com.netflix.games.status.StatusUpdater
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserDataSource
import com.netflix.nfgsdk.internal.game.GameInfo

class AccessFactoryImpl : AccessFactory {
    override fun create(
        gameAppContext: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        clLogger: ClLogger,
        snapshot: UserDataSource,
        gameInfo: GameInfo,
        sessionId: String,
        setStatus: StatusUpdater
    ): PlayerAccess {
        // Each call builds a new instance, so each one records its own start time and logs its own
        // check-start event.
        return PlayerAccessImpl(gameAppContext, platform, userAgent, clLogger, snapshot, gameInfo, sessionId, setStatus)
    }

}
