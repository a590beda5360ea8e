package com.netflix.games.discovery.uiInfra.api

import com.netflix.games.discovery.data.DiscoveryQueryService
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Provides access to UI-level agent(s) for Games discovery experience.
 * */
interface DiscoveryUiAgent {
    /**
     * Stays null until a user is supplied. The repo then reports "User profile not selected".
     */
    val userAgent: UserAgent?
    val queryService: DiscoveryQueryService
}
