package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.qoe.api.QoeApi
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationLogger

/*
 * The names under which the kids welcome finds the discovery agent on the running platform.
 */

internal fun NetflixPlatformProvider.getNetflixPlatform(): NetflixPlatformImpl? = netflixPlatformProperty

/** The platform's services: its agent repository. */
internal val NetflixPlatformImpl.platformServices: AgentRepository get() = getAgentRepository()

/** The agents of the repository, looked up by name. */
internal val AgentRepository.agents: AgentRepository get() = this

/** The game features agent's discovery ui agent. */
internal val GameFeaturesAgent.discoveryUiAgent: DiscoveryUiAgent get() = discoverySet

/** The QoE reporting's navigation logger, which the kids welcome logs its page and navigation to. */
internal val QoeApi.navigator: NavigationLogger get() = navigationTracker
