/*
 * On a user state change, rebuilds playerAccessEvent from fresh player info and the old event's
 * current value. It then logs a PlayerStateEvent with both player ids and notifies every
 * registered handler.
 */
package playeraccess

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.EventLogging

    internal fun AccessServiceImpl.onUserStateChange() {
        // playerAccessEvent.current is read before the reassignment, so the old current value is
        // carried into the new event alongside the fresh info.
        playerAccessEvent = PlayerAccessEvent(
            AccessServiceImpl.playerAccessInfo(userAgent),
            playerAccessEvent.current
        )

        val event = playerAccessEvent
        EventLogging.checkState()
        Log.debug("nf_eventMgr", "sending onUserStateChange.")
        val clGameSessionId = eventManager.gameSession?.sessionId()
        val currentPlayerId = event.current?.playerId
        val previousPlayerId = event.previous?.playerId
        Logger.logEvent(PlayerStateEvent(currentPlayerId, previousPlayerId, clGameSessionId))
        for (handler in eventManager.handlers) {
            handler.onPlayerAccessChanged(event)
        }
    }
