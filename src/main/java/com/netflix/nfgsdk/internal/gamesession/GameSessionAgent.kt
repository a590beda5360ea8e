/*
 * Plugs gameplay session tracking into the service-agent lifecycle. doInit builds the session
 * logging around the lazily made tracker and reports success, and from then on each player access
 * event is passed to that logging.
 */
package com.netflix.nfgsdk.internal.gamesession

import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.i.GameSessionLogger
import com.netflix.nfgsdk.internal.i.SessionTracker
import com.netflix.nfgsdk.internal.session.GameplayTracker

/**
 * The game session that the config, eligibility and APM agents wait for: gameplay is tracked (start,
 * a heartbeat each minute, stop and the session id) while the app is in the foreground and the
 * player's profile is active, by the game session logging. The access service hands it each player
 * access event: a sign-in, a profile switch or a sign-out with the game in front starts, renews or
 * stops the session.
 */
class GameSessionAgent(
    clientContext: PlatformClientContext,
    dependencies: List<String>,
    clLogger: ClLogger,
) : ServiceAgent(clientContext, dependencies, clLogger), EventHandler {
    override val agentName: String = NAME

    /**
     * Built on first use, which may be a session id read that comes before doInit.
     */
    private val tracker by lazy { GameplayTracker(context) }
    /**
     * Null until doInit runs; access events that arrive earlier are dropped by the safe call
     * below.
     */
    private var logging: GameSessionLogger? = null

    fun getGamePlaySessionId(): String? = tracker.sessionId

    override fun doInit() {
        // The logging listens to the app's lifecycle and schedules the heartbeats from here on.
        logging = GameSessionLogger(agentRepository, tracker, SessionTracker { Log.d(TAG, "game started") })
        // Reported only after logging is set, so agents waiting on this one start with events
        // already handled.
        initCompleted(CommonStatus.OK)
    }

    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        logging?.updateGameState(event)
    }

    companion object {
        const val NAME = "GameSession"
        private const val TAG = "nf_gameSession_logging"
    }
}
