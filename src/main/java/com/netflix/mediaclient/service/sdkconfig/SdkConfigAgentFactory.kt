/*
 * A single static entry point builds a new GameFeaturesAgent on each call and passes the client
 * context, dependency names and logger to it unchanged.
 */
package com.netflix.mediaclient.service.sdkconfig

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Makes the agent that sets up the game's features from the SDK config, once the SDK config agent is
 * ready.
 */
object SdkConfigAgentFactory {
    @JvmStatic
    fun create(clientContext: PlatformClientContext, dependencies: List<String>, clLogger: ClLogger) =
        GameFeaturesAgent(clientContext, dependencies, clLogger)
}
