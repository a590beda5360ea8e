package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.GameFeaturesAgent

/** The game features agent's discovery agent (the one it initializes with the user agent). */
fun GameFeaturesAgent.discoveryUiAgent(): DiscoveryUiAgent = discoverySet
