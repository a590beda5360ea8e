/*
 * Holds the user and config agents as public properties and adds no work of its own to the agent
 * start.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Made with the user agent and the config agent, once the game session is there; nothing in the SDK
 * asks it for more, so its init completes at once.
 */
class EligibilityAgent(
    clientContext: PlatformClientContext,
    dependencies: List<String>,
    clLogger: ClLogger,
    val userAgent: UserAgent,
    val configAgent: ConfigAgent,
) : ServiceAgent(clientContext, dependencies, clLogger) {
    override val agentName: String = "EligibilityAgent"

    /**
     * This agent's init can only report OK.
     */
    override fun doInit() = initCompleted(CommonStatus.OK)
}
