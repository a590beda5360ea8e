/*
 * Adapts the NRTS transport interface onto the app's transport agent. The agent is fetched from
 * the service context's agent repository only when one of these methods first needs it.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.ServiceAgent as AgentContext
import com.netflix.mediaclient.service.transport.TransportAgent
import com.netflix.mediaclient.service.transport.TransportChannel
import com.netflix.mediaclient.service.transport.TransportListener

class LazyAgent(private val context: AgentContext) : NrtsTransport {

    override fun isOpen(): Boolean {
        val status = agent.getState()
        return status == TransportChannel.State.OPEN
    }

    override fun addListener(listener: TransportListener) {
        agent.addListener(listener)
    }

    override fun send(s: String): Boolean {
        return agent?.send(s) != null
    }

    /**
     * The agent is resolved on the first call to isOpen, addListener or send and reused
     * afterwards. If the repository has no TransportAgent, that first call throws
     * IllegalArgumentException.
     */
    private val agent: TransportChannel by lazy {
        (context.getAgentRepository().getAgent(TransportAgent::class.java)
            ?: throw IllegalArgumentException("Required value was null.")) as TransportAgent
    }
}
