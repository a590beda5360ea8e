/*
 * Builds NrtsAgent instances with a fresh default MetricConfig and leaves the coroutine context at
 * the agent's default of Dispatchers.IO plus SupervisorJob.
 */
package com.netflix.mediaclient.service.nrts.agent

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.nrts.impl.NrtsConfig as MetricConfig
import com.netflix.nfgsdk.internal.PlatformClientContext

object NrtsAgentFactory {

    @JvmStatic
    fun create(
        context: PlatformClientContext,
        channelHandlers: List<String>,
        cl: ClLogger
    ): NrtsAgent {
        val config = MetricConfig()
        return NrtsAgent(context, channelHandlers, config, cl)
    }
}
