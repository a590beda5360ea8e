package com.netflix.games.discovery.uiInfra.impl

import android.content.Context
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.nfgsdk.internal.PlatformClientContext

/* The platform and client context as the discovery agent reads them. */

/** The platform's agents. */
internal fun NetflixPlatformImpl.agentRegistry(): AgentRepository = getAgentRepository()

/** An agent by its name. */
internal fun AgentRepository.getAgent(name: String) = getAgentByName(name)

/** The host app's context. */
internal fun PlatformClientContext.appContext(): Context = getAppContext()
