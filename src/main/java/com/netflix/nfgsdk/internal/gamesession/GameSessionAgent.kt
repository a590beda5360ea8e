package com.netflix.nfgsdk.internal.gamesession

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.session.GameplayTracker

/**
 * The game session that the config, eligibility and APM agents wait for: gameplay is tracked (start,
 * heartbeat, stop and the session id) while the app is in the foreground.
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
        val lifecycle = agentRepository.getAppLifecycle()
        lifecycle.addListener(object : AppLifecycle.Listener {
            override fun onForeground() = tracker.start()

            override fun onBackground() = tracker.stop()

            override fun onNetflixUiVisible() = Unit

            override fun onNetflixUiHidden() = Unit
        })
        if (lifecycle.isInForeground()) tracker.start()
        initCompleted(CommonStatus.OK)
    }

    companion object {
        const val NAME = "GameSession"
    }
}
