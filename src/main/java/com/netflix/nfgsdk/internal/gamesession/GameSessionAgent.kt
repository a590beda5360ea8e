package com.netflix.nfgsdk.internal.gamesession

import com.netflix.games.cl.ClLogger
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
 * player's profile is active, by the game session logging.
 */
class GameSessionAgent(
    clientContext: PlatformClientContext,
    dependencies: List<String>,
    clLogger: ClLogger,
) : ServiceAgent(clientContext, dependencies, clLogger) {
    override val agentName: String = NAME

    private val tracker by lazy { GameplayTracker(context) }

    fun getGamePlaySessionId(): String? = tracker.sessionId

    override fun doInit() {
        // The logging listens to the app's lifecycle and schedules the heartbeats from here on.
        GameSessionLogger(agentRepository, tracker, SessionTracker { Log.d(TAG, "game started") })
        initCompleted(CommonStatus.OK)
    }

    companion object {
        const val NAME = "GameSession"
        private const val TAG = "nf_gameSession_logging"
    }
}
