package com.netflix.nfgsdk.internal.sdknotification.agent

import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformImpl

/* The notification agent reaches the platform's agent repository and its activity tracker by these names. */

/** The running platform's services: its agent repository. */
internal fun NetflixPlatformImpl.services(): AgentRepository = getAgentRepository()

/** The host application's activities, as the platform follows them. */
internal fun AgentRepository.applicationHost(): ActivityTracker = getActivityTracker()
