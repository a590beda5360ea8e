/*
 * At init, the agent starts Logger on the shared ClLoggerPlatform and waits for the MSL agent.
 * When MSL is ready, it attaches the platform so the held batches go out, then flushes. An app
 * lifecycle listener flushes on each move to the background. Init is reported OK at once, without
 * waiting for MSL.
 */
package com.netflix.mediaclient.service.logging

import android.os.Handler
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Starts the client-logging Logger on its platform; the batches go out over MSL once the MSL agent is
 * ready. What is queued goes when the app goes to the background (the player may not come back before
 * the process ends), besides the Logger's full batches and the flushes at a logout or profile switch.
 */
class LoggingCollectionAgent(
    clientContext: PlatformClientContext,
    private val logSource: ClLoggerPlatform,
    dependencies: List<String>,
    clLogger: ClLogger,
) : ServiceAgent(clientContext, dependencies, clLogger), LoggingAgent {
    override val agentName: String = NAME

    override fun doInit() {
        // From here, Logger sends its batches to logSource, which holds them until the MSL agent
        // is attached.
        Logger.start(logSource)
        agentRepository.addAgentReadyListener(MSLAgent::class.java, object : AgentReadyListener<MSLAgent> {
            override fun onReady(agent: MSLAgent) {
                logSource.attach(agent)
                // The flush comes after attach, so events that Logger still has queued go out now
                // instead of waiting for a full batch.
                flush()
            }

            // If MSL fails, nothing is attached, and batches stay held in logSource.
            override fun onFailed() = Unit
        })
        agentRepository.getAppLifecycle().addListener(object : AppLifecycle.Listener {
            // Posted, so that it runs once every listener has logged the app's move (the game session's stop
            // and state change among them).
            override fun onBackground() {
                Handler(Looper.getMainLooper()).post(::flush)
            }

            override fun onForeground() = Unit

            override fun onNetflixUiVisible() = Unit

            override fun onNetflixUiHidden() = Unit
        })
        // Init completes here, before the MSL agent is ready.
        initCompleted(CommonStatus.OK)
    }

    override fun flush() = Logger.flush()

    /**
     * A profile switch only flushes; events are not split by profile here.
     */
    override fun onProfileSwitch() = flush()

    companion object {
        const val NAME = "LoggingAgent"
    }
}
