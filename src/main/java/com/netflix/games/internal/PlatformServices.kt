/*
 * getServiceRegistry casts any NetflixPlatform to NetflixPlatformImpl, so a platform of any other
 * class throws ClassCastException.
 */
package com.netflix.games.internal

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformImpl

/* The platform's agent repository under the names the features give it. */

/** The agents of the running platform. */
fun NetflixPlatform.getServiceRegistry(): AgentRepository = (this as NetflixPlatformImpl).getAgentRepository()

/**
 * Returns null when the repository holds no agent of that class.
 */
fun <T : Agent> AgentRepository.getService(serviceClass: Class<T>): T? = getAgent(serviceClass)
