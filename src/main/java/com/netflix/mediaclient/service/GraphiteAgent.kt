/*
 * When this agent starts is set by the dependency names passed in. Once started, its doInit
 * reports CommonStatus.OK straight away through initCompleted and does no other work.
 */
package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * An agent of the platform that the factory starts after the agents it names; nothing in the SDK
 * asks it for more, so its init completes at once.
 */
class GraphiteAgent(
    clientContext: PlatformClientContext,
    dependencies: List<String>,
    clLogger: ClLogger,
) : ServiceAgent(clientContext, dependencies, clLogger) {
    override val agentName: String = "GraphiteAgent"

    override fun doInit() = initCompleted(CommonStatus.OK)
}
