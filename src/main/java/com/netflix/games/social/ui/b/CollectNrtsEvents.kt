/*
 * Feeds the events of the agent registered as "NrtsAgent" into a ConnectionStatusCollector built
 * from the given agents.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.agent.NrtsAgent
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Collects the events of the NRTS agent for the given user agent.
 */
private suspend fun collectNrtsEvents(
    impl: SocialUiAgentImpl,
    agent: UserAgent
) {
    val nrtsAgent: Agent? = NetflixPlatformProvider.netflixPlatformProperty
        ?.getServiceManager()
        ?.getAgent("NrtsAgent")
    // A null anywhere in the lookup chain, or an agent of another type, throws here.
    val flow = (nrtsAgent!! as NrtsAgent).getEvents()

    // Suspends for as long as the flow keeps emitting.
    flow.collect(ConnectionStatusCollector(impl, agent))
}
