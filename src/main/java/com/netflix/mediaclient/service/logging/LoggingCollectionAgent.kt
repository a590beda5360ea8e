package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Starts the client-logging Logger on its platform; the batches go out over MSL once the MSL agent is
 * ready.
 */
class LoggingCollectionAgent(
    clientContext: PlatformClientContext,
    private val logSource: ClLoggerPlatform,
    dependencies: List<String>,
    clLogger: ClLogger,
) : ServiceAgent(clientContext, dependencies, clLogger), LoggingAgent {
    override val agentName: String = NAME

    override fun doInit() {
        Logger.start(logSource)
        agentRepository.addAgentReadyListener(MSLAgent::class.java, object : AgentReadyListener<MSLAgent> {
            override fun onReady(agent: MSLAgent) {
                logSource.attach(agent)
                flush()
            }

            override fun onFailed() = Unit
        })
        initCompleted(CommonStatus.OK)
    }

    override fun flush() = Logger.flush()

    override fun onProfileSwitch() = flush()

    companion object {
        const val NAME = "LoggingAgent"
    }
}
